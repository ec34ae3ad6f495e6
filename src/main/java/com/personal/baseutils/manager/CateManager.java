/*
 * Stores the category list in the same database file as AccountManager and replaces the whole
 * table on each save. Each method creates the shared helper from the given Context if needed and
 * opens a fresh session. saveList empties the table through deleteAllAccount before inserting, so
 * queryAllLists returns only the most recently saved list.
 */
package com.personal.baseutils.manager;

import android.content.Context;

import com.personal.baseutils.bean.common.CateBean;
import com.personal.baseutils.dao.CateBeanDao;
import com.personal.baseutils.dao.DaoMaster;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CateManager {
    private static final String dbName = "account_db";
    private static CateManager mInstance;
    private DaoMaster.DevOpenHelper openHelper;

    public static CateManager getInstance() {
        if (mInstance == null) {
            synchronized (CateManager.class) {
                if (mInstance == null) {
                    mInstance = new CateManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 保存分类列表（先清空旧数据）
     */
    public void saveList(List<CateBean> beanList, Context ct) {
        if (null == openHelper) openHelper = new DaoMaster.DevOpenHelper(ct, dbName, null);
        // Clearing first keeps rows from an earlier save out of the new list; a null beanList
        // makes the loop throw after the table has already been emptied.
        deleteAllAccount(ct);
        CateBeanDao userObjectDao = new DaoMaster(openHelper.getWritableDatabase()).newSession().getCateBeanDao();

        for (CateBean bean : beanList) {
            userObjectDao.insert(bean);
        }
    }


    public List<CateBean> queryAllLists(Context ct) {
        if (null == openHelper) openHelper = new DaoMaster.DevOpenHelper(ct, dbName, null);
        CateBeanDao dao = new DaoMaster(openHelper.getReadableDatabase()).newSession().getCateBeanDao();
        QueryBuilder qb = dao.queryBuilder();
        return qb.list();
    }

    public void deleteAllAccount(Context ct) {
        if (null == openHelper) openHelper = new DaoMaster.DevOpenHelper(ct, dbName, null);
        CateBeanDao userObjectDao = new DaoMaster(openHelper.getWritableDatabase()).newSession().getCateBeanDao();
        userObjectDao.deleteAll();
    }


}
