/*
 * Response text plus a media link type and address, both null unless set.
 */
package unnamed;

public final class AdviceResponse {

    String text;
    String urlType = null;
    String url = null;

    public AdviceResponse(String text) {
        this.text = text;
    }
}
