/*
 * Declares an abstract provider that turns a WiredApi into a WiredApiConnect.
 */
package com.bradeza.configurator.central.model.configuration.wired

abstract class WiredApiModule {

    abstract fun provideWiredApi(
        wiredApi: WiredApi
    ): WiredApiConnect

}
