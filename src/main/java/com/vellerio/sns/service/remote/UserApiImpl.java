/*
 * Implements the account calls over the inherited ApiClient.request. Each method fills an
 * insertion-ordered parameter map, names a remote action and passes a type token. A non-null reply
 * is cast to the declared return type, and otherwise null is returned. getSmsCode, loginThird and
 * activateMobile build their tokens with this client instance, while the other three use
 * no-argument tokens.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.User;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;

public final class UserApiImpl extends ApiClient implements UserApi {
    
    @Override
    public final ResultReturn getSmsCode(String mobile) {
        ResultReturn res = null;
        
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("mobile", mobile);
        
        // The token is constructed with this client, and its result is cast to ResultReturn below.
        Object obj = this.request("getSmsCode", new ResultStatusTypeToken(this), params);
        
        if (obj != null) {
            res = (ResultReturn) obj;
        }
        
        return res;
    }
    
    @Override
    public final ResultReturn register(String email, String uname, String password) {
        ResultReturn res = null;
        
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("email", email);
        params.put("uname", uname);
        params.put("password", password);
        
        // The reply is typed by RegisterToken. A null from request passes through as null, with no
        // distinction between failure and an empty reply.
        Object obj = this.request("doRegister", new RegisterToken(), params);
        
        if (obj != null) {
            res = (ResultReturn) obj;
        }
        
        return res;
    }
    
    @Override
    public final ResultReturn registerThird(String email, String uname, String password, String type_uid, String type,
            String oauth_token, String oauth_token_secret) {
        ResultReturn res = null;
        
        // All seven values are sent in this order, including the OAuth token and secret, and null
        // values are kept as entries.
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("email", email);
        params.put("uname", uname);
        params.put("password", password);
        params.put("type_uid", type_uid);
        params.put("type", type);
        params.put("oauth_token", oauth_token);
        params.put("oauth_token_secret", oauth_token_secret);
        
        Object obj = this.request("doRegisterThird", new RegisterThirdToken(), params);
        
        if (obj != null) {
            res = (ResultReturn) obj;
        }
        
        return res;
    }

    @Override
    public final User login(String username, String password) {
        User res = null;
        
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        // The keys differ from the parameter names: the username is sent under email and the
        // password under passWord, with the capital W as written.
        params.put("email", username);
        params.put("passWord", password);
        
        Object obj = this.request("doLogin", new LoginToken(), params);
        
        if (obj != null) {
            res = (User) obj;
        }
        
        return res;
    }

    @Override
    public final User loginThird(String type_uid, String type) {
        User res = null;
        
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("type_uid", type_uid);
        params.put("type", type);
        
        // Unlike login, this call uses a token built with this client instead of LoginToken, yet
        // the result is still cast to User.
        Object obj = this.request("doLoginThird", new UserTypeToken(this), params);
        
        if (obj != null) {
            res = (User) obj;
        }
        
        return res;
    }

    @Override
    public final ResultReturn activateMobile(String mobile, String email) {
        ResultReturn res = null;
        
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("mobile", mobile);
        params.put("email", email);
        
        // Both mobile and email are sent, and the reply is typed by a token built with this
        // client.
        Object obj = this.request("activateMobile", new ActionResultTypeToken(this), params);
        
        if (obj != null) {
            res = (ResultReturn) obj;
        }
        
        return res;
    }

}
