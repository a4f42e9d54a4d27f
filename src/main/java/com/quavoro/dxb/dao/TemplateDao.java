/*
 * Loads, deletes and saves message templates through the session's TemplateModelDao. All reads go
 * through one sized query, and the two no-argument getters call it with a cap of 5 for SMS or 20
 * otherwise.
 */
package com.quavoro.dxb.dao;

import android.content.Context;

import com.quavoro.dxb.bean.TemplateModel;
import com.quavoro.dxb.utils.DataUtils;

import greendao.gen.TemplateModelDao;

import java.util.ArrayList;
import java.util.List;

public class TemplateDao extends BaseDao<TemplateModel> {

    private static final int MAX_TEMPLATE_COUNT_FOR_SMS = 5;
    private static final int MAX_TEMPLATE_COUNT = 20;

    public TemplateDao(Context context) {
        super(context, true);
    }

    /**
     * Returns a new list, never null: an empty result or any Throwable during the query leaves it
     * empty. The size argument is passed straight to the builder.
     */
    public List<TemplateModel> getTemplateModels(int size) {
        List<TemplateModel> templateModels = new ArrayList<>();
        try {
            List<TemplateModel> models = mDaoSession.getTemplateModelDao()
                    .queryBuilder()
                    .b(TemplateModelDao.Properties.id)
                    .a(size)
                    .g();
            if (!DataUtils.isEmpty(models)) {
                templateModels.addAll(models);
            }
        } catch (Throwable tr) {
        }
        return templateModels;
    }

    public List<TemplateModel> getTemplateModelsForSms() {
        return getTemplateModels(MAX_TEMPLATE_COUNT_FOR_SMS);
    }

    public List<TemplateModel> getTemplateModels() {
        return getTemplateModels(MAX_TEMPLATE_COUNT);
    }

    /**
     * Returns true whenever the dao call with this id finishes without an exception and false if
     * it throws; nothing here checks whether a row existed.
     */
    public boolean deleteTemplateModel(Long id) {
        try {
            mDaoSession.getTemplateModelDao().i(id);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public boolean save(TemplateModel templateModel) {
        return super.save(templateModel);
    }
}
