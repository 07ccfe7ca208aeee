/*
 * Declares an empty public class with no fields or methods.
 */
package com.pribevan.xsb_news.response;

public class NewsDetailLiveNoticeResponse {
}
