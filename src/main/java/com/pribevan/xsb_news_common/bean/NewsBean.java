/*
 * Declares an empty public class with no fields or methods.
 */
package com.pribevan.xsb_news_common.bean;

public class NewsBean {
}
