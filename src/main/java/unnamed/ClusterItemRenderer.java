/*
 * Draws markers for MapPlace items on a clustered Google map. Single items get the default pin
 * with their name as title, unless their twenty-four flag is anything other than "0", in which
 * case a layout is inflated and drawn into a bitmap for the icon. Clusters always get an inflated
 * layout showing their item count, drawn the same way. renderToBitmap does the measuring, layout
 * and drawing for both paths.
 */
package unnamed;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.welneren.layoutindex.R;

public class ClusterItemRenderer extends DefaultClusterRenderer<MapPlace> {

    Context context;

    public ClusterItemRenderer(Context context, GoogleMap map, ClusterManager<MapPlace> clusterManager) {
        super(context, map, clusterManager);
       this.context = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(MapPlace item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker()).title(item.getName());;
        LayoutInflater li = LayoutInflater.from(context);
        // Throws NullPointerException when twentyFour is null; any value other than "0" takes the
        // bitmap path, which keeps the title set above.
        if(item.getTwentyFour().equals("0")) {
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker()).title(item.getName());
        }
        else
        {
            View markerB = li.inflate(R.layout.view_cluster_twenty_four, null);
            Bitmap result = renderToBitmap(this, markerB);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(result));
        }
    }

    private Bitmap renderToBitmap(ClusterItemRenderer map, View view) {
        DisplayMetrics dm = new DisplayMetrics();
        view.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT));
        // A new DisplayMetrics has zero width and height, so both specs are 0, which is
        // MeasureSpec.UNSPECIFIED; the wrap-content view then measures to its own natural size.
        view.measure(dm.widthPixels,dm.heightPixels);
        // Layout must follow measure so the view has bounds before it draws; the bitmap is sized
        // from the same measured width and height, and createBitmap throws if either is 0.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap result = Bitmap.createBitmap(view.getMeasuredWidth(),view.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        view.draw(canvas);
        return result;
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<MapPlace> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        View markerB = LayoutInflater.from(context).inflate(R.layout.view_cluster, null);
        TextView textCount = markerB.findViewById(R.id.text_cluster_count);
        // The text is the cluster's item count, so a cluster of 12 places shows "12".
        textCount.setText(String.valueOf(cluster.getSize()));
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_new_clustering_icon));
        Bitmap result = renderToBitmap(this, markerB);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(result));

    }
}
