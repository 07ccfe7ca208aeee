/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.pribevan.xsb_news.bean;

public class NewsOrCommentReportBean {
}
