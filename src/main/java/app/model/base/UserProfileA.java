/*
 * Response type that adds no fields to BaseResponse2; only its type differs.
 */
package app.model.base;

import app.net.request.BaseResponse2;

public class UserProfileA extends BaseResponse2 {
}
