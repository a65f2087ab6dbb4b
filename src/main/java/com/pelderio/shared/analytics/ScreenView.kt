/*
 * Lists analytics screens, each pairing a top-level page category with a screen name; several
 * categories are shared by many entries.
 */
package com.pelderio.shared.analytics

enum class ScreenView(val pageTopCategory: String, val screenName: String) {
    CarStatus("my Car", "Car page"),
    Maintenance("my Car", "Maintenance page"),
    Offers("my Car", "Offers"),
    ContactUs("help", "contact page"),
    FAQ("help", "FAQ"),
    NoticesEGuides("help", "notices page"),
    Advices("help", "Advices"),
    Profile("My Profile", "My Profile | Information"),
    MessageCenter("My Profile", "Notifications"),
    MyAlertsPage("My Profile", "My Alerts"),
    ParametersPage("My Profile", "parameters page"),
    DropDown("my Car", "Dropdown list"),
    Characteristics("my Car", "Car characteristics"),
    EcoDrive("my Car", "Eco drive"),
    StaticMaintenance("my Car", "Static maintenance page"),
    /**
     * Unlike every other entry, this screen name holds a %s format placeholder that has to be
     * filled in, for example with String.format, to read as a name.
     */
    OfferDetails("my Car", "Offers | %s"),
    TypePressure("my Car", "Tyre pressure"),
    ChargeHistory("charge history", "charge history")
}
