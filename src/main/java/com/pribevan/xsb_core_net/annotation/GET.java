/*
 * buildTask checks for GET first, so a method that also carries POST or DELETE is sent as GET.
 */
package com.pribevan.xsb_core_net.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** An HTTP GET request: value is a path joined to the base URL, or an absolute URL; each %s is filled from the arguments in order. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GET {
    String value();
}
