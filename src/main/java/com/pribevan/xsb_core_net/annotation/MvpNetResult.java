/*
 * deliver invokes every public method whose isSuccess matches, so several methods may receive one
 * result. A parameter list that does not fit the delivered arguments throws on the main thread.
 */
package com.pribevan.xsb_core_net.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a NetGoCallBack method that receives a result on the main thread: success methods take
 * the parsed body, failure methods (isSuccess = false) take (message, code).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MvpNetResult {
    boolean isSuccess() default true;
}
