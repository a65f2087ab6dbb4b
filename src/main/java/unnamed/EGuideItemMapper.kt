package unnamed

import android.app.Application
import com.pelderio.carrepo.models.cars.Car
import com.pelderio.carrepo.models.cars.CarAsset

/**
 * Group assets by models, pick default AssetFormat (PDF or Url) and generate correspond GuideItem (PdfGuideItem or UrlGuideItem)
 * */

class EGuideItemMapper {


    lateinit var application: Application



    /**
     * Builds one item per model name: a URL item if the model has any URL guide asset, else a PDF
     * item, else nothing. Items follow the order in which model names first appear in carList; an
     * empty list gives an empty result.
     */
    fun toEGuideItem(carList: List<Car>, wording: Map<String, String>): List<GuideItem> {

        val manual = wording.getOrKey("help_notice_manual")
        val eguide = wording.getOrKey("help_notice_e_guide")

        // Filled as a side effect of the map below; the list produced by map itself is discarded.
        var guideItems = mutableListOf<GuideItem>()
        //Step 0 - group by model name
        val assetsMap = carList  //model name --> assets
                .groupBy{ it.modelName }
                .mapValues { entry -> entry.value.fold(mutableListOf<CarAsset>()){ list, car ->
                    list.addAll(car.vehicleDetails?.assets ?: mutableListOf())
                    list
                } }

        //Step1 - multimap  pdf/url --> GuideAssets
        val pdfUrlassets = assetsMap // model name --> (assetType -->  GuideAssets)
                .mapValues { entry -> entry.value
                        .filter { it.assetRole.equals("GUIDE", ignoreCase = false) &&
                        (it.assetType.equals("PDF", ignoreCase = false) ||
                                it.assetType.equals("URL", ignoreCase = false))
                }
                }// keep only guide assets of URL or PDF type
                .mapValues { it.value
                    .groupBy { it.assetType }
                }
        //Step2 -- make pdf/url guideItem
        pdfUrlassets
                .keys // get model names
                .map {
                    // URL takes priority over PDF even when both exist. If the URL asset has no
                    // rendition or url, no item is made and the PDF is not tried.
                    if(pdfUrlassets[it]?.get("URL") != null){
                        pdfUrlassets[it]?.get("URL")
                        //select first asset
                                ?.firstOrNull()
                        //select first rendition
                                ?.renditions?.firstOrNull()
                        //selected rendition Url
                                ?.url
                                ?.let {renditionsUrl ->
                                     //Make UrlGuideItem
                                    guideItems.add(makeUrlItem(it, eguide, renditionsUrl))

                                }

                    } else {
                        // Matching on "PDF" and "URL" is case-sensitive, so an asset typed "pdf"
                        // is dropped by the filter above.
                        pdfUrlassets[it]?.get("PDF")
                                //take the first asset and its first rendition
                                ?.firstOrNull()
                                ?.renditions?.firstOrNull()
                                ?.url //selected rendition Url
                                ?.let { renditionsUrl ->
                                    //Make PdfGuideItem
                                    guideItems.add(makePdfItem(it, manual, renditionsUrl))
                                }
                    }
                }
        return guideItems
    }




    /**
     * The label is "model - description"; a null model or description prints as "null" through
     * string concatenation.
     */
    private fun makeUrlItem(model: String?, description: String?, url: String?): UrlGuideItem {
        return UrlGuideItem(model + " - " + description, {
            application.trackEvent("help",
                    "E-guid/manual request",
                    "notices page")
            // A null url opens an empty string rather than skipping the launch.
            IntentUtils.openWebView(application, "", url ?: "")
        }, url)
    }

    /**
     * sizeFiles is passed as null, so toKB() on these items always returns an empty string.
     */
    private fun makePdfItem(model: String?, description: String?, url: String): PdfGuideItem{
        return PdfGuideItem(model + " - " + description, url,  null, {
            application.trackEvent("help",
                    "E-guid/manual request",
                    "notices page")
            // The PDF is not opened here; the url is published for a subscriber to handle.
            EventBus2.publish(EGuideViewModel.EGuideFile(url))

        })
    }

}
