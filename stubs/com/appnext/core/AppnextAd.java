// Stand-in for the Appnext SDK, which can't be had here: a plain service with no ads.
package com.appnext.core;

/**
 * Keeps the seven values given to its constructor and returns each unchanged, so an ad exists here
 * only where code builds one itself.
 */
public class AppnextAd {
    private final String imageURL;
    private final String wideImageURL;
    private final String adTitle;
    private final String adDescription;
    private final String storeRating;
    private final String storeDownloads;
    private final String adPackage;

    public AppnextAd(String imageURL, String wideImageURL, String adTitle, String adDescription,
                     String storeRating, String storeDownloads, String adPackage) {
        this.imageURL = imageURL;
        this.wideImageURL = wideImageURL;
        this.adTitle = adTitle;
        this.adDescription = adDescription;
        this.storeRating = storeRating;
        this.storeDownloads = storeDownloads;
        this.adPackage = adPackage;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getWideImageURL() {
        return wideImageURL;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getStoreRating() {
        return storeRating;
    }

    public String getStoreDownloads() {
        return storeDownloads;
    }

    public String getAdPackage() {
        return adPackage;
    }
}
