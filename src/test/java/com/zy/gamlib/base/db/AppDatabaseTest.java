package com.zy.gamlib.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.zy.gamlib.base.db.dao.KV;
import com.zy.gamlib.base.db.dao.KeyValueDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void keyValuesAreFoundByKeyAndDeleted() {
        KeyValueDao dao = db.getKeyValueDao();
        dao.insert(new KV(0, "token", "abc"));
        assertEquals("abc", dao.findByKey("token").getValue());
        dao.delete("token");
        assertNull(dao.findByKey("token"));
    }
}
