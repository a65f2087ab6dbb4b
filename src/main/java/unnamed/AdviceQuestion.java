/*
 * Pairs a question's text with its response, as built by AdvicesFragment.
 */
package unnamed;

public final class AdviceQuestion {

    String text;
    AdviceResponse response;

    public AdviceQuestion(String text, AdviceResponse response) {
        this.text = text;
        this.response = response;
    }
}
