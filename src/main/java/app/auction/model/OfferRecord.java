/*
 * Empty response class that extends BaseResponse2 without adding any members.
 */
package app.auction.model;

import app.net.request.BaseResponse2;

public class OfferRecord extends BaseResponse2{
}
