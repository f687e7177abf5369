/*
 * No ForecastServerRule is used here, so the app queries whatever the weather.baseUrl property
 * names, else Constants.BASE_URL. The output is the header line, then one line per forecast row,
 * each as date, main, max and min in 20-character columns.
 */
package talnotro.weather;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import talnotro.weather.view.activity.OverviewActivity;

/**
 * Runs the app in its host, Robolectric, at the location -Dlat and -Dlon and prints what the
 * overview shows; the README's start command calls it, the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        // Double.parseDouble throws NullPointerException when -Dlat or -Dlon is not given.
        ForecastServerRule.locate(Double.parseDouble(System.getProperty("lat")), Double.parseDouble(System.getProperty("lon")));
        OverviewActivity activity = Robolectric.buildActivity(OverviewActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ForecastServerRule.waitFor(() -> !dialog.isShowing());
        System.out.println(line(activity.findViewById(R.id.today)));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows are bound by hand from the adapter, so every item prints whether or not it is laid
        // out; a missing adapter prints none.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            System.out.println(line(row.itemView));
        }
    }

    private static String line(View view) {
        StringBuilder line = new StringBuilder();
        for (int id : new int[] {R.id.date, R.id.main, R.id.temp_max, R.id.temp_min}) {
            line.append(String.format("%-20s", ForecastServerRule.text(view, id)));
        }
        // trim drops the padding after the last column.
        return line.toString().trim();
    }
}
