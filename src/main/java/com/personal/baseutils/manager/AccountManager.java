/*
 * Keeps the current user record in a local greenDAO SQLite database and reads it back. Every
 * method first creates the shared DevOpenHelper from the given Context if there is none yet, then
 * opens a fresh DaoMaster session on the readable or writable database. saveUserInfor calls
 * getCurrentUserInfor, which lists all rows through queryAllLists and re-reads the first one
 * through queryAccountInfo, so the first stored row counts as the current account.
 */
package com.personal.baseutils.manager;

import android.content.Context;

import com.personal.baseutils.bean.member.UserObject;
import com.personal.baseutils.dao.DaoMaster;
import com.personal.baseutils.dao.UserObjectDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AccountManager {
    /**
     * CateManager uses the same name, so both managers work on one database file.
     */
    private static final String dbName = "account_db";
    private static AccountManager mInstance;
    /**
     * Built by whichever method runs first; the Context passed to later calls is then not used for
     * opening.
     */
    private DaoMaster.DevOpenHelper openHelper;

    /**
     * Creates the instance on first call, checking again under the class lock so two threads do
     * not both create one.
     */
    public static AccountManager getInstance() {
        if (mInstance == null) {
            synchronized (AccountManager.class) {
                if (mInstance == null) {
                    mInstance = new AccountManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 保存最新账户信息
     */
    public void saveUserInfor(UserObject userObject, Context ct) {
        if (null == openHelper) openHelper = new DaoMaster.DevOpenHelper(ct, dbName, null);
        UserObjectDao userObjectDao = new DaoMaster(openHelper.getWritableDatabase()).newSession().getUserObjectDao();
        // With no stored row the record is inserted as given; otherwise it takes over the stored
        // row's key, so update overwrites that row instead of adding a second one.
        UserObject userObject1 = getCurrentUserInfor(ct);
        if (null == userObject1) {
            userObjectDao.insertOrReplace(userObject);
        } else {
            userObject.setMainKey(userObject1.getMainKey());
            userObjectDao.update(userObject);
        }

    }

    /**
     * 获取当前账户信息
     */
    public UserObject getCurrentUserInfor(Context ct) {
        if (null == openHelper) openHelper = new DaoMaster.DevOpenHelper(ct, dbName, null);
        // Returns null for an empty table; otherwise looks the first listed row up again by its
        // key.
        List<UserObject> mLists = queryAllLists(ct);
        if (null == mLists || mLists.size() == 0) {
            return null;
        } else {
            return queryAccountInfo(mLists.get(0).getMainKey(), ct);
        }
    }

    /**
     * Returns the row whose MainKey equals key, or null when none matches.
     */
    public UserObject queryAccountInfo(long key, Context ct) {
        if (null == openHelper) openHelper = new DaoMaster.DevOpenHelper(ct, dbName, null);
        UserObjectDao userObjectDao = new DaoMaster(openHelper.getReadableDatabase()).newSession().getUserObjectDao();
        QueryBuilder qb = userObjectDao.queryBuilder();
        qb.where(UserObjectDao.Properties.MainKey.eq(key));
        return (UserObject) qb.unique();
    }

    public void deleteAllAccount(Context ct) {
        if (null == openHelper) openHelper = new DaoMaster.DevOpenHelper(ct, dbName, null);
        UserObjectDao userObjectDao = new DaoMaster(openHelper.getWritableDatabase()).newSession().getUserObjectDao();
        userObjectDao.deleteAll();
    }


    /**
     * Returns every stored user row; an empty table gives an empty list.
     */
    public List<UserObject> queryAllLists(Context ct) {
        if (null == openHelper) openHelper = new DaoMaster.DevOpenHelper(ct, dbName, null);
        UserObjectDao dao = new DaoMaster(openHelper.getReadableDatabase()).newSession().getUserObjectDao();
        QueryBuilder qb = dao.queryBuilder();
        return qb.list();
    }

    /**
     * 修改数据库信息
     */
    public void updateData(UserObject userObject, Context ct) {
        if (null == openHelper) openHelper = new DaoMaster.DevOpenHelper(ct, dbName, null);
        UserObjectDao dao = new DaoMaster(openHelper.getWritableDatabase()).newSession().getUserObjectDao();
        // update finds the row by the object's primary key, so the object must already carry the
        // key of a stored row.
        dao.update(userObject);
    }
}
