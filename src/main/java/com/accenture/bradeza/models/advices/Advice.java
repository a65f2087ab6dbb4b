/*
 * Serializable value object for one advice item, holding its text, link, target URL and AdviceType
 * in public, mutable fields.
 */
package com.accenture.bradeza.models.advices;

import com.accenture.myrenault.models.advices.AdviceType;

import java.io.Serializable;

public class Advice implements Serializable {

    private static final long serialVersionUID = -1505621483691800975L;

    public String title;
    public String description;
    public String link;
    public String url;
    public AdviceType type;
    public int maxAdviseNb;
    public int placeholderRes;


    public Advice(String title, String description, String link, String url, AdviceType type) {
        this.title = title;
        this.description = description;
        this.link = link;
        this.url = url;
        this.type = type;
        // placeholderRes is not set here and keeps its default of 0.
        this.maxAdviseNb = 0;
    }
}
