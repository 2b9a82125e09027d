package com.talletia.iptvclient.android.androidsdk.operation.login;

import com.talletia.iptvclient.android.androidsdk.operation.login.bean.User;

import java.util.List;
import java.util.Map;

/**
 * The saved accounts of the device: keep one, find them by field values, delete one.
 */
public interface IUserOperator
{
    void saveOrUpdate(User user);

    List<User> select(Map<String, String> condition);

    void delete(int id);
}
