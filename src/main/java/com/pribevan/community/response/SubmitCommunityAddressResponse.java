/*
 * Has no fields and no BaseResponse parent, so no code check applies.
 */
package com.pribevan.community.response;

public class SubmitCommunityAddressResponse {
}
