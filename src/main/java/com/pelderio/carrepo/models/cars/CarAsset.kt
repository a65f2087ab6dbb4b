/*
 * Plain holder for an asset's type, role and optional renditions list, all nullable.
 */
package com.pelderio.carrepo.models.cars

data class CarAsset(val assetType: String?, val assetRole: String?, val renditions: List<Rendition>?)
