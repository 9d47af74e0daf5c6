/*
 * Declares the account calls: requesting an SMS code, plain and third-party registration, plain
 * and third-party login, and activating a mobile number for an email. Logins return User, and the
 * rest return ResultReturn.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.User;

public interface UserApi {
    
    public ResultReturn getSmsCode(String mobile);
    public ResultReturn register(String email, String uname, String password);
    public ResultReturn registerThird(String email, String uname, String password, String type_uid, String type, String oauth_token, String oauth_token_secret);
    
    public User login(String username, String password);
    public User loginThird(String type_uid, String type);
    
    public ResultReturn activateMobile(String mobile, String email);
}
