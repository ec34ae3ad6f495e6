/*
 * A Robolectric test of the account store: it makes two saves through the AccountManager singleton
 * and checks each one by reading back the current user, and then the whole list, with the same
 * application context.
 */
package com.personal.baseutils.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.personal.baseutils.bean.member.UserObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Saves an account through AccountManager into the local greenDAO database and reads it back.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @Test
    public void savedUserIsReadBackAndReplacedOnNextSave() {
        Context context = RuntimeEnvironment.getApplication();
        AccountManager manager = AccountManager.getInstance();

        UserObject user = new UserObject();
        user.setNickName("13800000000");
        user.setLoginType("1");
        user.setJwt("jwt-1");
        manager.saveUserInfor(user, context);

        UserObject saved = manager.getCurrentUserInfor(context);
        assertNotNull(saved);
        // The user had no main key before the save, so a non-null key here shows that
        // saveUserInfor gives the stored row one.
        assertNotNull(saved.getMainKey());
        assertEquals("13800000000", saved.getNickName());
        assertEquals("1", saved.getLoginType());
        assertEquals("jwt-1", saved.getJwt());

        // A second login keeps one row: it takes over the first row's key.
        UserObject next = new UserObject();
        next.setNickName("wx-user");
        next.setLoginType("2");
        // This second user sets no jwt, and the earlier row's jwt is not checked after this save.
        manager.saveUserInfor(next, context);

        assertEquals(1, manager.queryAllLists(context).size());
        // The current user is now the second save's data, with no leftover of the first nickname.
        assertEquals("wx-user", manager.getCurrentUserInfor(context).getNickName());
    }
}
