package unnamed

import com.google.android.gms.maps.model.LatLng
import com.pelderio.carrepo.models.dealers.schemas.GeolocalizationSchema

/** A dealer's position as a map position. */
fun GeolocalizationSchema.toGmsLatLng() = LatLng(lat, lon)
