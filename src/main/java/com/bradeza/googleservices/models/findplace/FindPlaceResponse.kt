package com.bradeza.googleservices.models.findplace

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * res Example:
 *
 * {
   "html_attributions" : [],
   "results" : [
      {
         "business_status" : "OPERATIONAL",
         "formatted_address" : "",
         "geometry" : {
            "location" : {
               "lat" : "double",
               "lng" : "double"
            },
            "viewport" : {
               "northeast" : {
                  "lat" : "double",
                  "lng" : "double"
               },
               "southwest" : {
                  "lat" : "double",
                  "lng" : "double"
               }
            }
         },
         "icon" : "url",
         "icon_background_color" : "",
         "icon_mask_base_uri" : "url",
         "name" : "",
         "opening_hours" : {
            "open_now" : boolean
         },
         "photos" : [
            {
               "height" : int,
               "html_attributions" : [
                  ""
               ],
               "photo_reference" : "",
               "width" : int
            }
         ],
         "place_id" : "",
         "plus_code" : {
            "compound_code" : "",
            "global_code" : ""
         },
         "rating" : float,
         "reference" : "",
         "scope" : "",
         "alt_ids" : [
            {}
         ],
         "types" : [ "car_dealer", "car_repair", "car_wash", "point_of_interest", "establishment" ],
         "user_ratings_total" : int
      }
   ],
   "status" : "Status OK"
}
 */
@JsonClass(generateAdapter = true)
data class FindPlaceResponse(
        @Json(name = "html_attributions")
        @JvmField var html_attributions: List<Any?>?,

        @Json(name = "results")
        @JvmField var results: List<Result?>?,

        @Json(name = "status")
        @JvmField var status: String?
)
