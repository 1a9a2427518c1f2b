package com.bravano.dcloudauction.response;

import app.model.base.UserBean;

/**
 * Reply of getUserInfo: the envelope plus the user under "user", the same shape as the login
 * reply, so it is a UserBean.
 */
public class UserInfoResponse extends UserBean {
}
