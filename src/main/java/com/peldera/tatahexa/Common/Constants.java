/*
 * Holds shared constants as interface fields: server endpoints, the string names used as keys for
 * customer and feedback data, numeric request-method codes and a messaging key. Every field is
 * implicitly public static final, so any class can reference the interface or implement it to use
 * them.
 */
package com.peldera.tatahexa.Common;

public interface Constants  {

    public static final String BASE_URL = "https://203.0.113.10/app/api/";
    /**
     * Built by appending a path to BASE_URL, so changing the base moves this endpoint too; the two
     * endpoints below are written out in full and do not follow BASE_URL.
     */
    public static final String API_STORE_FEEDBACK = BASE_URL + "storefeedback";
    public static final String API_KNOWMORE = "https://203.0.113.20/LeadsWeb/CRMApi.svc/RawLeads";
    public static final String API_GET_PRICE = "http://price-service.example/api/price";


    /**
     * The Java names can change freely, but the string values are the actual keys. StateName and
     * CityName, for example, key the map built in CommonMethods.getCommonParam.
     */
    public static final String CustName = "name";
    public static final String Email = "email";
    public static final String CustNumber = "mobile";
    public static final String StateName = "state";
    public static final String CityName = "city";
    public static final String CountryName = "country";
    public static final String ModelVariant = "model_variant";
    public static final String DriveDate = "drive_date";
    public static final String GCM_ID = "gcm_regid";
    public static final String PLATFORM = "platform";

    /**
     * Eleven feedback answer keys, numbered in words from one to eleven.
     */
    public static final String Question_one = "question_one";
    public static final String Question_two = "question_two";
    public static final String Question_three = "question_three";
    public static final String Question_four = "question_four";
    public static final String Question_five = "question_five";
    public static final String Question_six = "question_six";
    public static final String Question_seven = "question_seven";
    public static final String Question_eight = "question_eight";
    public static final String Question_nine = "question_nine";
    public static final String Question_ten = "question_ten";
    public static final String Question_eleven = "question_eleven";



    //request methods
    public static final int GET = 1;
    /**
     * Request-method codes: GET is 1 and POST is 2, distinct ints for telling the two apart.
     */
    public static final int POST = 2;

    //for GCM
    public static final String X_GCM_KEY = "YOUR_GCM_SENDER_ID";


}
