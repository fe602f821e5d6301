/*
 * Gets one position fix from the AMap location client, then searches for places of type "商务住宅"
 * within 1000 meters in the reported city and lists them. Row 0 is always the city itself with an
 * empty address. It is followed by each result's title and snippet, kept in two lists that share
 * row indexes. Tapping a row records it in selectPosition and redraws the list. The finish button
 * returns the chosen row's name together with the device's own coordinates under result code 123,
 * so the coordinates are those of the fix, not of the chosen place.
 */
package com.welribex.tbxq.tangwen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.welribex.tbxq.R;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.AtyTwlocationBinding;

import java.util.ArrayList;

public class TangWenLocationAty extends BaseActivity {
    private AtyTwlocationBinding binding;
    private RecyclerView.Adapter adapter;
    /**
     * Row-indexed names and address lines. An empty address line hides the address text for that
     * row.
     */
    private ArrayList<String> addressNameList = new ArrayList<>();
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * -1 means no row has been chosen yet, and finish will not return a result in that state.
     */
    private int selectPosition = -1;
    public AMapLocationClient mLocationClient;
    public AMapLocationListener mLocationListener;
    private String latLonStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AtyTwlocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.twlocationCanceltw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.twlocationFinishtw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPosition == -1) {
                    Toast.makeText(TangWenLocationAty.this, "请选择位置信息", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // "addressName" and "latLonStr" under result code 123 are the values
                    // TangWenCreateAty reads back.
                    intent.putExtra("addressName", addressNameList.get(selectPosition));
                    intent.putExtra("latLonStr", latLonStr);
                    setResult(123, intent);
                    finish();
                }
            }
        });
        initRecyclerView();
        initLocation();
    }

    /**
     * Registers the listener, configures a single high-accuracy fix, then starts locating.
     */
    private void initLocation() {
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                //当定位就进行
                if (amapLocation != null) {
                    // Error code 0 means the fix succeeded. On any other code no search runs, and
                    // the list stays empty.
                    if (amapLocation.getErrorCode() == 0) {
                        // For example, latitude 31.2 and longitude 121.5 give "31.2,121.5".
                        latLonStr = amapLocation.getLatitude() + "," + amapLocation.getLongitude();
                        getPOIInfo(amapLocation.getLatitude(),amapLocation.getLongitude(),amapLocation.getCity());
                    }
                }
            }
        };

        try {
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
        } catch (Exception e) {
            // If the client cannot be built, onCreate ends with an unchecked exception.
            throw new RuntimeException(e);
        }
        mLocationClient.setLocationListener(mLocationListener);


        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        option.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        option.setOnceLocationLatest(true);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用

        mLocationClient.setLocationOption(option);
//启动定位
        mLocationClient.startLocation();
    }

    /**
     * Searches the first page of up to 20 results inside a circle of radius 1000 meters around the
     * fix.
     */
    private void getPOIInfo(double lat,double lon,String city) {
        PoiSearch.Query query = new PoiSearch.Query("商务住宅","",city);
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(TangWenLocationAty.this,query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat,lon),1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // Both lists are rebuilt on every response. The city row goes in first, even when
                // the search fails, so there is always at least one row to pick.
                addressNameList.clear();
                addressNameList.add(city);
                addressList.clear();
                addressList.add("");
                // Result rows are added only for a success code with a non-null result and list.
                if (i == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
                    for (int j = 0; j < poiResult.getPois().size(); j++) {
                        addressNameList.add(poiResult.getPois().get(j).getTitle());
                        addressList.add(poiResult.getPois().get(j).getSnippet());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    private void initRecyclerView() {
        adapter = new RecyclerView.Adapter<TangWenLocationHolder>() {
            @NonNull
            @Override
            public TangWenLocationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View inflate = View.inflate(TangWenLocationAty.this, R.layout.tangwen_address_rvitem, null);
                TangWenLocationHolder holder = new TangWenLocationHolder(inflate);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull TangWenLocationHolder holder, int tempPosition) {
                holder.name.setText(addressNameList.get(tempPosition));
                // The city row, and any result with an empty snippet, shows only its name.
                if (addressList.get(tempPosition).equals("")) {
                    holder.address.setVisibility(View.GONE);
                } else {
                    holder.address.setVisibility(View.VISIBLE);
                    holder.address.setText(addressList.get(tempPosition));
                }
                // The chosen row gets a light tint and every other row is white, so exactly one
                // row is marked at a time.
                if (tempPosition == selectPosition) {
                    holder.rootView.setBackgroundColor(0xFFF9F7FF);
                } else {
                    holder.rootView.setBackgroundColor(Color.WHITE);
                }
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the tapped row and redraws all rows, so the previous highlight
                        // is cleared.
                        selectPosition = tempPosition;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return addressNameList.size();
            }
        };

        binding.twlocationRv.setLayoutManager(new LinearLayoutManager(TangWenLocationAty.this));
        binding.twlocationRv.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops locating and releases the client when the screen is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Holds the name, address and root views of one row, looked up once when the row is created.
     */
    class TangWenLocationHolder extends RecyclerView.ViewHolder {
        private TextView name, address;
        private LinearLayout rootView;

        public TangWenLocationHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.twaddress_name);
            address = itemView.findViewById(R.id.twaddress_address);
            rootView = itemView.findViewById(R.id.twaddress_rootview);
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position);
    }
}
