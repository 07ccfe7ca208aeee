/*
 * Has no fields and no BaseResponse parent, so no code check applies.
 */
package com.pribevan.xsb_local.response;

public class OtherCityListResponse {
}
