/*
 * Holds process-wide mutable int fields that any class can read or overwrite directly, each
 * starting at 0 when the class loads. Nothing here synchronizes access or saves values, so they
 * return to 0 whenever the process restarts, and writes from other threads carry no visibility
 * guarantee.
 */
package com.peldera.tatahexa.Common;

public class GlobalVariables
{
    public static int NewsMedia = 0;
    public static int NewsNmediaDunmmyTVopen = 0;
    public static int MediaReviewWebviewLink = 0;
    public static int Three60 = 0;
    public static int DiscoverHexaMenusOpen = 0;
    public static int DiscoverDunmmyTVopen = 0;
    public static int HomeTVopen = 0;
    public static int VideosTVopen = 0;
    public static int FeedbackTVopen = 0;
    public static int FeedbackSubmitPressed = 0;
    public static int SpecificationMenusOpen = 0;
    public static int Specification = 0;
    public static int SpecificationDunmmyTVopen = 0;
    public static int ModelSpinnerEntry = 0;
    public static int NewsMediaMenusOpen = 0;
    public static int Three60Tv_open = 0;
    public static int TechSpecsTv_open = 0;

    public static int StateListSuccess = 0;
    public static int CityListSuccess = 0;
    public static int VarientListSuccess = 0;
    public static int GCM_ID_SENT_TO_SERVER = 0;
    public static int alreadyOpenDiscoverHexaMenu = 0;
    public static int alreadyOpenGalleryMenu = 0;
    public static int DiscHexa = 0;
    public static int StateAPIcall = 0;
    public static int CityAPIcall = 0;
    public static int isPriceAddedToLocalDataBase = 0;
}
