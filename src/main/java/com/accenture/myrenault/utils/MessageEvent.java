/*
 * Holds one app event as an EventType plus a free-text message, both fixed at construction. The
 * class, its constructor and its enum are all marked deprecated.
 */
package com.accenture.myrenault.utils;

@Deprecated
public final class MessageEvent {

    private final EventType type;
    /**
     * May be null; the constructor stores both values without checks.
     */
    private final String message;

    /**
     * Deprecated like the class, so each call site gets a deprecation warning.
     */
    @Deprecated
    public MessageEvent(EventType type, String message) {
        this.type = type;
        this.message = message;
    }

    @Deprecated
    public enum EventType {
        /**
         * Adding, removing or reordering constants shifts ordinal() and the order of values(),
         * which affects any code that relies on position.
         */
        TERMINATE_ALL,
        STATUS_MILEAGE,
        EDIT_MILEAGE,
        EDIT_ANNUAL_MILEAGE,
        STATUS_ECOSCORE,
        STATUS_ECOSCORE_ADVISES,
        STATUS_TIRE_PRESSURE,
        STATUS_AUTONOMY,
        STATUS_RNGO,
        STATUS_CHARACTERISTICS,
        QUINCY_NEW_TOKEN,
        QUINCY_PAIRING_INFO,
        TAP_ON_TOOLBAR,
        ASK_ADD_VEHICLE_PAGE,
        FAVORITE_DEALER_CHANGED,
        SERVICE_HISTORY_DATA_REFRESH,
        UPCOMING_SERVICES_DATA_REFRESH,
        CONTRACTS_DATA_REFRESH,
        MAINTENANCE_DATA_REFRESH,
        STATIC_MAINTENANCE_DATA_REFRESHING_STARTED,
        STATIC_MAINTENANCE_DATA_REFRESHED,
        QUINCY_HISTORY_DATA_REFRESHED,
        MESSAGE_CENTER_UNREAD_COUNT,
        MESSAGE_CENTER_READ,
        MESSAGE_CENTER_DELETE,
        LAUNCH_VEHICLE_OFFER_DATA_REFRESH,
        LAUNCH_USER_OFFER_DATA_REFRESH,
        LAUNCH_OTS_DATA_REFRESH,
        WORDING_UPDATED,
        INIT_USER_PREFERENCES,
        VEHICLE_SPECIFICATIONS,
        SELECTED_VEHICLE,
        SELECTED_ORDERED_VEHICLE,
        VEHICLE_ADDED,
        VEHICLE_REMOVED,
        PARING_PROCEDURE,
        REACTIVATION_PROCEDURE,
        UPDATE_PARING_WAITING_TIME,
        GENERATE_OTP_CODE_ERROR,
        VALIDATE_OTP_CODE_ERROR,
        SEND_OTP_CODE,
        VEHICLE_UPDATED,
        QUINCY_TOKEN_EXPIRATION,
        HELIOS_TOKEN_EXPIRATION,
        EXTERNAL_STORAGE_GRANTED,
        DATAPOWER_VEHICLE_REFRESHING,
        FAVORITES_DESTINATION_REFRESHED,
        AIRPLANE_MODE,
        GO_BACK_ON_CAR_STATUS,
        LOCK_APP,
        CONFIGURATION_FILE_READED,
        DONGLE_STATUS_UPDATE,
        DONGLE_COCKPIT_DATA_REFRESH,
        DONGLE_PRESSURE_DATA_REFRESH,
        DONGLE_GEOLOCATION_REFRESH,
        DATA_PRIVACY_UPDATE
    }

}
