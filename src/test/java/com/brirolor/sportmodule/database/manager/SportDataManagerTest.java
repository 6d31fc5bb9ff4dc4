package com.brirolor.sportmodule.database.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;


import com.brirolor.sportmodule.SportConfigure;
import com.brirolor.sportmodule.database.bean.SportDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * H4: the week/month/year statistics add up the finished workouts of each day or month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SportDataManagerTest {

    private SportDataManager manager;

    @Before
    public void setUp() {
        SportConfigure.getInstance().init(RuntimeEnvironment.getApplication());
        manager = SportDataManagerFactory.getInstance().getSportDataManager();
    }

    @Test
    public void queryByDateReturnsFinishedWorkoutsOfThatDayOrMonth() {
        save("2024-05-06", true, 1200);
        save("2024-05-06", true, 800);
        save("2024-05-06", false, 300); // still running, not counted
        save("2024-05-07", true, 500);

        List<SportDataBean> day = manager.queryByDate("2024-05-06");
        assertEquals(2, day.size());
        assertEquals(2000, day.get(0).getDistance() + day.get(1).getDistance(), 0.001);
        assertEquals(3, manager.queryByDate("2024-05").size());
    }

    private void save(String date, boolean isEnd, double distance) {
        SportDataBean bean = new SportDataBean();
        bean.setDate(date);
        bean.setIsEnd(isEnd);
        bean.setDistance(distance);
        manager.saveOrUpdate(bean);
    }
}
