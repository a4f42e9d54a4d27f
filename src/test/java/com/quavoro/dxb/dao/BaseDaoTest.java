package com.quavoro.dxb.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quavoro.dxb.AppTestRunner;
import com.quavoro.dxb.bean.ConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The batch writes every DAO of the local database rests on. */
@RunWith(AppTestRunner.class)
public class BaseDaoTest {
    private final ConfigModelDao mDao = DaoUtils.getConfigModelDao();

    @Test
    public void batchSaveReportsEachRowAndCommitsOrRollsBackAsAWhole() {
        Recorder recorder = new Recorder();
        assertTrue(mDao.save(models("A", "B", "C"), recorder));
        assertEquals(Arrays.asList(0, 1, 2, -1), recorder.events);
        assertEquals(3, mDao.count(ConfigModel.class));

        List<ConfigModel> clash = models("D");
        clash.add(new ConfigModel(mDao.findAll(ConfigModel.class).get(0).getId(), "E"));
        assertFalse(mDao.save(clash));
        assertEquals(3, mDao.count(ConfigModel.class));
    }

    @Test
    public void saveOrUpdateReplacesRowsWithTheSameKey() {
        mDao.save(models("A", "B"));
        ConfigModel first = mDao.findAll(ConfigModel.class).get(0);
        Recorder recorder = new Recorder();

        assertTrue(mDao.saveOrUpdate(Arrays.asList(new ConfigModel(first.getId(), "A2"), new ConfigModel(null, "C")), recorder));

        assertEquals(Arrays.asList(0, 1), recorder.events);
        assertEquals(3, mDao.count(ConfigModel.class));
        assertEquals("A2", mDao.findById(first.getId(), ConfigModel.class).getValue());
    }

    @Test
    public void asyncWritesTellWhenTheirRowsAreWritten() throws InterruptedException {
        Recorder saved = new Recorder();
        mDao.saveAsync(models("A", "B"), saved);
        assertTrue(saved.done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(2L), saved.counts);
        assertNotNull(saved.operation);

        ConfigModel first = mDao.findAll(ConfigModel.class).get(0);
        Recorder updated = new Recorder();
        mDao.saveOrUpdateAsync(Arrays.asList(new ConfigModel(first.getId(), "A2")), updated);
        assertTrue(updated.done.await(5, TimeUnit.SECONDS));
        assertEquals("A2", mDao.findById(first.getId(), ConfigModel.class).getValue());
        assertEquals(2, mDao.count(ConfigModel.class));
    }

    private static List<ConfigModel> models(String... values) {
        List<ConfigModel> models = new ArrayList<>();
        for (String value : values) {
            models.add(new ConfigModel(null, value));
        }
        return models;
    }

    /** Records progress positions and -1 for onComplete, with the rows stored at completion. */
    private class Recorder implements BaseDao.AsyncOptionListener {
        final List<Integer> events = new ArrayList<>();
        final List<Long> counts = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        Object operation;

        @Override
        public void onComplete(org.greenrobot.greendao.async.AsyncOperation asyncOperation) {
            events.add(-1);
            operation = asyncOperation;
            counts.add(mDao.count(ConfigModel.class));
            done.countDown();
        }

        @Override
        public void onOptionRunning(int position) {
            events.add(position);
        }
    }
}
