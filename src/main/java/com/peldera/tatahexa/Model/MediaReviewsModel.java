/*
 * Holds one media review's title, description and link; they are set only in the constructor,
 * since the class has no setters.
 */
package com.peldera.tatahexa.Model;

public class MediaReviewsModel
{
    private String title;
    private String description;
    private String link;

    public MediaReviewsModel(String title, String description, String link)
    {
        this.title = title;
        this.description = description;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }
}
