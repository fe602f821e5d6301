/*
 * Loads the user's recommendation filter from the server and shows it as an age range bar, a
 * height range bar, three multi-select grids, two address pickers and three switches. It saves the
 * filter back when the screen finishes. onCreate calls getFilterInfo. Its success callback parses
 * the response into recommendFilter and only then calls initView, which builds every control from
 * that object. resetFilterInfo resets the filter on the server and then reruns getFilterInfo. When
 * recommendFilter.isVip is 0, most edits open VipDialog instead, and updateFilterInfo then sends
 * only userId and the age range.
 */
package com.welribex.tbxq.recommend

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.gson.Gson
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.welribex.commonlibrary.network.MyHttp
import com.welribex.commonlibrary.network.MyHttpCallback
import com.welribex.commonlibrary.network.MyURL
import com.welribex.commonlibrary.ui.PayDialog
import com.welribex.commonlibrary.ui.VipDialog
import com.welribex.commonlibrary.utils.SpUtils
import com.welribex.tbxq.R
import com.welribex.tbxq.base.BaseActivity
import com.welribex.tbxq.databinding.AtyRecommendfilterBinding
import com.welribex.tbxq.model.RecommendFilter
import com.welribex.tbxq.utils.ReadAssetsJson
import java.text.Collator
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps the loaded filter plus, for each grid, a label list and a Boolean list of the same size.
 * recommendFilter is lateinit and is assigned only in getFilterInfo's success callback, so
 * anything that reads it before the first response arrives would throw.
 */
class RecommendFilterAty : BaseActivity() {
    lateinit var binding: AtyRecommendfilterBinding
    lateinit var recommendFilter: RecommendFilter
    /**
     * Parallel to eduArray: index i is true when eduArray[i] is selected. initEduGv rebuilds both
     * lists together, so their sizes always match and the adapter and click handler can index
     * either one by grid position.
     */
    var eduStateArray: ArrayList<Boolean> = ArrayList()
    val eduArray: ArrayList<String> = ArrayList()
    /**
     * Assigned in initEduGv, which initView reaches only after a successful load; the click
     * handler refers to it to redraw the grid.
     */
    lateinit var eduAdapter: BaseAdapter
    /**
     * Parallel to moneyArray in the same way eduStateArray is parallel to eduArray; it feeds the
     * income field of the save request.
     */
    var moneyStateArray: ArrayList<Boolean> = ArrayList()
    val moneyArray: ArrayList<String> = ArrayList()
    lateinit var moneyAdapter: BaseAdapter
    /**
     * Parallel to marryArray; its selections are sent as the emotion field of the save request.
     */
    var marryStateArray: ArrayList<Boolean> = ArrayList()
    val marryArray: ArrayList<String> = ArrayList()
    lateinit var marryAdapter: BaseAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AtyRecommendfilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // finish is overridden below to save the current selections, so the back arrow also
        // triggers a save once the filter has loaded.
        binding.recommendfilteratyTitlebar.publicTitlebarBack.setOnClickListener { finish() }
        binding.recommendfilteratyTitlebar.publicTitlebarName.text = "筛选条件"
        binding.recommendfilteratyTitlebar.publicTitlebarRighttext.text = "重置"
        // Reset goes through the server and then reloads, so every control is rebuilt from the
        // server's reset values.
        binding.recommendfilteratyTitlebar.publicTitlebarRighttext.setOnClickListener { resetFilterInfo() }
        // No control is bound here; the bars, grids and switches get their values and listeners
        // only when this request succeeds.
        getFilterInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The list starts with "不限" at index 0, followed by the "education" array from
     * single_picker_info.json, so asset index k appears at grid position k+1. Clearing both lists
     * first lets a reload after reset rebuild the grid without duplicate entries.
     */
    fun initEduGv() {
        eduArray.clear()
        eduStateArray.clear()
        eduArray.add("不限")
        val json = ReadAssetsJson.getJson(this, "single_picker_info.json")
        val jsonObject = JSONObject(json)
        val eduAry = jsonObject.getJSONArray("education")
        for (i in 0 until eduAry.length()) {
            eduArray.add(eduAry[i].toString())
        }
        // An entry starts checked when any string in recommendFilter.education equals its label
        // exactly. A null list leaves every entry unchecked, and a saved value missing from the
        // asset list is dropped. updateFilterInfo never sends "不限", so position 0 starts checked
        // only if the server list itself holds that string.
        for (i in 0 until eduArray.size) {
            var checked = false
            recommendFilter.education?.let { educations ->
                for (j in educations.indices) {
                    if (educations[j] == eduArray[i]) {
                        checked = true
                    }
                }
            }
            eduStateArray.add(checked)
        }

        // getView inflates a new row on every call without reusing convertView, and picks the
        // select or unselect image from eduStateArray[position]. The click handler works from the
        // position alone, so getItem and getItemId are not consulted.
        eduAdapter = object : BaseAdapter() {
            override fun getCount(): Int {
                return eduArray.size
            }

            override fun getItem(p0: Int): Any? {
                return null
            }

            override fun getItemId(p0: Int): Long {
                return 0
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val v1 = View.inflate(this@RecommendFilterAty, R.layout.recommendfilter_gv_item, null)
                val tv: TextView = v1.findViewById(R.id.filter_gvitem_tv)
                val iv: ImageView = v1.findViewById(R.id.filter_gvitem_iv)
                tv.text = eduArray[position]
                if (eduStateArray[position]) {
                    iv.setImageResource(R.mipmap.destory_reason_select)
                } else {
                    iv.setImageResource(R.mipmap.destory_reason_unselect)
                }
                return v1
            }
        }
        binding.recommendfilteratyEdugv.adapter = eduAdapter
        // When isVip is exactly 0, a tap only opens VipDialog and the state list is untouched. A
        // null isVip is treated like any other non-zero value, so the toggle goes ahead.
        binding.recommendfilteratyEdugv.setOnItemClickListener { _, _, position, _ ->
            val recommendFilterIsVip = recommendFilter.isVip
            if (recommendFilterIsVip != null && recommendFilterIsVip == 0) {
                VipDialog.showVipDialog(object : PayDialog.PayResultCallback {
                    override fun onPaySuccess() {

                    }

                    override fun onPayError(errorMsg: String?) {

                    }
                })
            } else {
                // Position 0 is the "no limit" entry; toggling it clears every other choice
                if (position == 0) {
                    // Example: with positions 2 and 3 selected, tapping 0 sets 0 to true and
                    // clears 2 and 3. Tapping 0 again sets it to false and leaves nothing
                    // selected.
                    eduStateArray[0] = !eduStateArray[0]
                    for (i in 1 until eduArray.size) {
                        eduStateArray[i] = false
                    }
                } else {
                    // Choosing a specific entry always clears position 0, so 0 and a specific
                    // entry are never both true after a tap. Deselecting the last specific entry
                    // does not switch position 0 back on.
                    eduStateArray[0] = false
                    eduStateArray[position] = !eduStateArray[position]
                }
                // getView reads the state list on every call, so this redraw is what makes the
                // toggled image appear.
                eduAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Same structure as initEduGv, but it reads the "money" array from the asset file and matches
     * against recommendFilter.income.
     */
    fun initMoneyGv() {
        moneyStateArray.clear()
        moneyArray.clear()
        moneyArray.add("不限")
        val json = ReadAssetsJson.getJson(this, "single_picker_info.json")
        val jsonObject = JSONObject(json)
        val moneyAry = jsonObject.getJSONArray("money")
        for (i in 0 until moneyAry.length()) {
            moneyArray.add(moneyAry[i].toString())
        }
        for (i in 0 until moneyArray.size) {
            var checked = false
            recommendFilter.income?.let { income ->
                for (j in income.indices) {
                    if (income[j] == moneyArray[i]) {
                        checked = true
                    }
                }
            }
            moneyStateArray.add(checked)
        }

        moneyAdapter = object : BaseAdapter() {
            override fun getCount(): Int {
                return moneyArray.size
            }

            override fun getItem(p0: Int): Any? {
                return null
            }

            override fun getItemId(p0: Int): Long {
                return 0
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val v1 = View.inflate(this@RecommendFilterAty, R.layout.recommendfilter_gv_item, null)
                val tv: TextView = v1.findViewById(R.id.filter_gvitem_tv)
                val iv: ImageView = v1.findViewById(R.id.filter_gvitem_iv)
                tv.text = moneyArray[position]
                if (moneyStateArray[position]) {
                    iv.setImageResource(R.mipmap.destory_reason_select)
                } else {
                    iv.setImageResource(R.mipmap.destory_reason_unselect)
                }
                return v1
            }
        }
        binding.recommendfilteratyMoneygv.adapter = moneyAdapter
        binding.recommendfilteratyMoneygv.setOnItemClickListener { _, _, position, _ ->
            val recommendFilterIsVip = recommendFilter.isVip
            if (recommendFilterIsVip != null && recommendFilterIsVip == 0) {
                VipDialog.showVipDialog(object : PayDialog.PayResultCallback {
                    override fun onPaySuccess() {

                    }

                    override fun onPayError(errorMsg: String?) {

                    }
                })
            } else {
                // Same toggle rules as the education grid: position 0 clears the rest, and any
                // other position clears position 0.
                if (position == 0) {
                    moneyStateArray[0] = !moneyStateArray[0]
                    for (i in 1 until moneyArray.size) {
                        moneyStateArray[i] = false
                    }
                } else {
                    moneyStateArray[0] = false
                    moneyStateArray[position] = !moneyStateArray[position]
                }
                moneyAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Same structure as initEduGv, but it reads the "marry" array from the asset file and matches
     * against recommendFilter.emotion.
     */
    fun initMarryGv() {
        marryStateArray.clear()
        marryArray.clear()
        marryArray.add("不限")
        val json = ReadAssetsJson.getJson(this, "single_picker_info.json")
        val jsonObject = JSONObject(json)
        val marryAry = jsonObject.getJSONArray("marry")
        for (i in 0 until marryAry.length()) {
            marryArray.add(marryAry[i].toString())
        }
        for (i in 0 until marryArray.size) {
            var checked = false
            recommendFilter.emotion?.let { emotion ->
                for (j in emotion.indices) {
                    if (emotion[j] == marryArray[i]) {
                        checked = true
                    }
                }
            }
            marryStateArray.add(checked)
        }

        marryAdapter = object : BaseAdapter() {
            override fun getCount(): Int {
                return marryArray.size
            }

            override fun getItem(p0: Int): Any? {
                return null
            }

            override fun getItemId(p0: Int): Long {
                return 0
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val v1 = View.inflate(this@RecommendFilterAty, R.layout.recommendfilter_gv_item, null)
                val tv: TextView = v1.findViewById(R.id.filter_gvitem_tv)
                val iv: ImageView = v1.findViewById(R.id.filter_gvitem_iv)
                tv.text = marryArray[position]
                if (marryStateArray[position]) {
                    iv.setImageResource(R.mipmap.destory_reason_select)
                } else {
                    iv.setImageResource(R.mipmap.destory_reason_unselect)
                }
                return v1
            }
        }
        binding.recommendfilteratyMarrygv.adapter = marryAdapter
        binding.recommendfilteratyMarrygv.setOnItemClickListener { _, _, position, _ ->
            val recommendFilterIsVip = recommendFilter.isVip
            if (recommendFilterIsVip != null && recommendFilterIsVip == 0) {
                VipDialog.showVipDialog(object : PayDialog.PayResultCallback {
                    override fun onPaySuccess() {

                    }

                    override fun onPayError(errorMsg: String?) {

                    }
                })
            } else {
                // Same toggle rules as the other two grids, applied to marryStateArray.
                if (position == 0) {
                    marryStateArray[0] = !marryStateArray[0]
                    for (i in 1 until marryArray.size) {
                        marryStateArray[i] = false
                    }
                } else {
                    marryStateArray[0] = false
                    marryStateArray[position] = !marryStateArray[position]
                }
                marryAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Opens a two-level picker built from address.json. When selectType is 1 the chosen text goes
     * to the work-address view, and any other value writes to the home-address view. Those views'
     * text is what updateFilterInfo sends as city and hometown, so the picker's only output is
     * that text.
     */
    private fun showAddressPicker(selectType: Int) {
        val recommendFilterIsVip = recommendFilter.isVip
        if (recommendFilterIsVip != null && recommendFilterIsVip == 0) {
            VipDialog.showVipDialog(object : PayDialog.PayResultCallback {
                override fun onPaySuccess() {

                }

                override fun onPayError(errorMsg: String?) {

                }
            })
        } else {
            val options1Items: ArrayList<String> = ArrayList()
            val options2Items: ArrayList<ArrayList<String>> = ArrayList()
            // If parsing fails partway, the catch keeps whatever entries were added before the
            // failure, and the "不限" entries below are still inserted.
            try {
                val jsonDataStr = ReadAssetsJson.getJson(this, "address.json")
                val jsonNums: JSONArray = JSONArray(jsonDataStr)
                for (i in 0 until jsonNums.length()) {
                    val jsonObject: JSONObject = JSONObject(jsonNums[i].toString())
                    options1Items.add(jsonObject.getString("name"))
                    var cityList = jsonObject.getJSONArray("cityList")
                    // A top-level entry with exactly one item in cityList uses that item's
                    // areaList as its second level, so such entries list the next level down
                    // instead of a single name.
                    if (cityList.length() == 1) {
                        cityList = cityList.getJSONObject(0).getJSONArray("areaList")
                    }
                    val cities: ArrayList<String> = ArrayList()
                    for (j in 0 until cityList.length()) {
                        val cityJsonObject: JSONObject = JSONObject(cityList[j].toString())
                        cities.add(cityJsonObject.getString("name"))
                    }
                    // Names are sorted with a Chinese-locale Collator, and a Collator instance is
                    // fetched on each comparison.
                    Collections.sort(cities, object : Comparator<String> {
                        override fun compare(name1: String, name2: String): Int {
                            return Collator.getInstance(Locale.CHINA).compare(name1, name2)
                        }
                    })
                    // "不限" is inserted after sorting, so it always stays at index 0 of each
                    // second-level list.
                    cities.add(0, "不限")
                    options2Items.add(cities)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Both levels get index 0 together, which keeps options2Items[i] paired with
            // options1Items[i]. The first-level "不限" has only "不限" below it, so choosing it yields
            // "不限-不限".
            options1Items.add(0, "不限")
            val tempStrList: ArrayList<String> = ArrayList()
            tempStrList.add("不限")
            options2Items.add(0, tempStrList)

            val csOptionsPickerView =
                OptionsPickerBuilder(this) { options1, option2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    if (selectType == 1) {
                        // The text is "first-second". Example: options1 = 3 and option2 = 0 give
                        // options1Items[3] followed by "-不限". options3 is unused because setPicker
                        // receives only two levels.
                        binding.recommendfilteratyWorkaddress.text =
                            options1Items[options1] + "-" + options2Items[options1][option2]
                    } else {
                        binding.recommendfilteratyHomeaddress.text =
                            options1Items[options1] + "-" + options2Items[options1][option2]
                    }
                }.build<Any>()
            csOptionsPickerView.setPicker(options1Items, options2Items)
            csOptionsPickerView.show()
        }
    }

    /**
     * Posts {"userId": …} to GET_RECOMMEND_FILTER. On success it replaces recommendFilter with the
     * Gson-parsed response and rebuilds every control through initView, overwriting any unsaved
     * edits on screen. On error it only shows a toast; if this was the first load, the controls
     * stay unbound and recommendFilter stays uninitialized.
     */
    private fun getFilterInfo() {
        val objectJson = JSONObject()
        try {
            objectJson.put("userId", SpUtils.getUserDetailInfo().userId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        MyHttp.jsonRequest(
            MyURL.GET_RECOMMEND_FILTER,
            objectJson.toString(),
            object : MyHttpCallback {
                override fun onSuccess(responseMsg: String?, responseData: JSONObject?) {
                    recommendFilter = Gson().fromJson(
                        responseData.toString(),
                        RecommendFilter::class.java
                    )

                    // initView must run after the assignment above, since every step in it reads
                    // recommendFilter.
                    initView()
                }

                override fun onError(errorMsg: String?) {
                    Toast.makeText(this@RecommendFilterAty, errorMsg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * The reset happens on the server first, and the reload runs only after it succeeds. The
     * screen then shows whatever the server returns rather than defaults computed here.
     */
    private fun resetFilterInfo() {
        val objectJson = JSONObject()
        try {
            objectJson.put("userId", SpUtils.getUserDetailInfo().userId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        MyHttp.jsonRequest(
            MyURL.RESET_RECOMMEND_FILTER,
            objectJson.toString(),
            object : MyHttpCallback {
                override fun onSuccess(responseMsg: String?, responseData: JSONObject?) {
                    getFilterInfo()
                }

                override fun onError(errorMsg: String?) {
                    Toast.makeText(this@RecommendFilterAty, errorMsg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Binds every control to recommendFilter and registers the listeners. It runs again after each
     * successful load, and the setOnClickListener calls replace earlier listeners instead of
     * adding to them.
     */
    private fun initView() {
        // If either age bound is missing, both fall back to 20 and 75, the same ends as the bar's
        // range below. A half-filled pair is therefore discarded rather than combined with a
        // default.
        if (recommendFilter.ageMax == null || recommendFilter.ageMin == null) {
            recommendFilter.ageMin = "20"
            recommendFilter.ageMax = "75"
        }
        // The age bounds are Strings here. toInt throws NumberFormatException for text that is not
        // a plain integer, such as "20.5", and toFloat below would accept it.
        binding.recommendfilteratyAgetv.text =
            "${recommendFilter.ageMin!!.toInt()}岁-${recommendFilter.ageMax!!.toInt()}岁"
        binding.recommendfilteratyAgeseekbar.setRange(20f, 75f, 5f)
        binding.recommendfilteratyAgeseekbar.setProgress(
            recommendFilter.ageMin!!.toFloat(),
            recommendFilter.ageMax!!.toFloat()
        )
        binding.recommendfilteratyAgeseekbar.leftSeekBar.setThumbDrawableId(R.mipmap.age_seekbar_butoon)
        binding.recommendfilteratyAgeseekbar.rightSeekBar.setThumbDrawableId(R.mipmap.age_seekbar_butoon)
        binding.recommendfilteratyAgeseekbar.setOnRangeChangedListener(object :
            OnRangeChangedListener {
            // Every move rewrites the label, truncating toward zero; for example, a left value of
            // 34.6 shows as 34.
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                binding.recommendfilteratyAgetv.text =
                    "${leftValue.toInt()}岁-${rightValue.toInt()}岁"
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }
        })

        binding.recommendfilteratyHeightseekbar.setRange(140f, 220f, 10f)
        val recommendFilterIsVip = recommendFilter.isVip
        // Users with isVip 0, and filters missing either height bound, see the full 140 to 220
        // range whatever heightMin and heightMax hold.
        if ((recommendFilterIsVip != null && recommendFilterIsVip == 0) || (recommendFilter.heightMin == null || recommendFilter.heightMax == null)) {
            binding.recommendfilteratyHeightseekbar.setProgress(140f, 220f)
            binding.recommendfilteratyHeighttv.text = "140cm-220cm"
        } else {
            binding.recommendfilteratyHeightseekbar.setProgress(
                recommendFilter.heightMin!!.toFloat(),
                recommendFilter.heightMax!!.toFloat()
            )
            // Unlike the age label, this one shows the stored values as they are, with no Int
            // conversion.
            binding.recommendfilteratyHeighttv.text =
                "${recommendFilter.heightMin}cm-${recommendFilter.heightMax}cm"
        }

        binding.recommendfilteratyHeightseekbar.leftSeekBar.setThumbDrawableId(R.mipmap.age_seekbar_butoon)
        binding.recommendfilteratyHeightseekbar.rightSeekBar.setThumbDrawableId(R.mipmap.age_seekbar_butoon)
        binding.recommendfilteratyHeightseekbar.setOnRangeChangedListener(object :
            OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                binding.recommendfilteratyHeighttv.text =
                    "${leftValue.toInt()}cm-${rightValue.toInt()}cm"
            }

            // For isVip 0 the dialog opens when a drag starts, but the drag itself is not blocked.
            // onStopTrackingTouch undoes it when the finger lifts.
            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                val recommendFilterIsVip = recommendFilter.isVip
                if (recommendFilterIsVip != null && recommendFilterIsVip == 0) {
                    VipDialog.showVipDialog(object : PayDialog.PayResultCallback {
                        override fun onPaySuccess() {
                        }

                        override fun onPayError(errorMsg: String?) {
                        }
                    })
                }
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                val recommendFilterIsVip = recommendFilter.isVip
                if (recommendFilterIsVip != null && recommendFilterIsVip == 0) {
                    // Snapping back restores the full range and its label. updateFilterInfo does
                    // not send height for isVip 0 anyway, so this only affects what is displayed.
                    binding.recommendfilteratyHeightseekbar.setProgress(140f, 220f)
                    binding.recommendfilteratyHeighttv.text = "140cm-220cm"
                }
            }
        })

        // The grids are built here, after recommendFilter is set, because each init method reads
        // its saved selections from it.
        initEduGv()
        initMoneyGv()
        initMarryGv()

        // The pickers check isVip themselves at tap time, so these listeners are set for every
        // user.
        binding.recommendfilteratyWorkaddress.setOnClickListener { showAddressPicker(1) }
        binding.recommendfilteratyHomeaddress.setOnClickListener { showAddressPicker(2) }

        val isVipForSwitches = recommendFilter.isVip
        // isVip 0 locks the three switches, shows the VIP tip and leaves the address views without
        // the saved city and hometown.
        if (isVipForSwitches != null && isVipForSwitches == 0) {
            binding.recommendfilteratyRealnameswitchbutton.setOnClickListener {
                VipDialog.showVipDialog(object : PayDialog.PayResultCallback {
                    override fun onPaySuccess() {

                    }

                    override fun onPayError(errorMsg: String?) {

                    }
                })
                // Forcing the switch off after opening the dialog undoes whatever state the click
                // left it in.
                binding.recommendfilteratyRealnameswitchbutton.toggleSwitch(false)
            }
            binding.recommendfilteratyCarswitchbutton.setOnClickListener {
                VipDialog.showVipDialog(object : PayDialog.PayResultCallback {
                    override fun onPaySuccess() {

                    }

                    override fun onPayError(errorMsg: String?) {

                    }
                })
                binding.recommendfilteratyCarswitchbutton.toggleSwitch(false)
            }
            binding.recommendfilteratyHouseswitchbutton.setOnClickListener {
                VipDialog.showVipDialog(object : PayDialog.PayResultCallback {
                    override fun onPaySuccess() {

                    }

                    override fun onPayError(errorMsg: String?) {

                    }
                })
                binding.recommendfilteratyHouseswitchbutton.toggleSwitch(false)
            }
            binding.recommendfilteratyViptip.visibility = View.VISIBLE
        } else {
            // Only users whose isVip is not 0, including null, see the saved city and hometown in
            // the address views.
            binding.recommendfilteratyWorkaddress.text = recommendFilter.city
            binding.recommendfilteratyHomeaddress.text = recommendFilter.hometown
            binding.recommendfilteratyViptip.visibility = View.GONE
        }
        val recommendFilterIsReal = recommendFilter.isReal
        // Only the value 1 turns a switch on; null or any other number, such as 2, leaves it off.
        // The same rule applies to isCar and isHome below.
        if (recommendFilterIsReal == null || recommendFilterIsReal != 1) {
            binding.recommendfilteratyRealnameswitchbutton.toggleSwitch(false)
        } else {
            binding.recommendfilteratyRealnameswitchbutton.toggleSwitch(true)
        }
        val recommendFilterIsCar = recommendFilter.isCar
        if (recommendFilterIsCar == null || recommendFilterIsCar != 1) {
            binding.recommendfilteratyCarswitchbutton.toggleSwitch(false)
        } else {
            binding.recommendfilteratyCarswitchbutton.toggleSwitch(true)
        }
        val recommendFilterIsHome = recommendFilter.isHome
        if (recommendFilterIsHome == null || recommendFilterIsHome != 1) {
            binding.recommendfilteratyHouseswitchbutton.toggleSwitch(false)
        } else {
            binding.recommendfilteratyHouseswitchbutton.toggleSwitch(true)
        }
    }

    /**
     * Builds the save request from the controls, not from recommendFilter. userId and the age
     * bounds are always sent, and the other fields only when isVip is exactly 1. A null isVip,
     * which the click handlers treat as non-zero, therefore still sends only the age fields.
     */
    private fun updateFilterInfo() {
        val objectJson = JSONObject()
        try {
            objectJson.put("userId", SpUtils.getUserDetailInfo().userId)
            // Thumb progress is a Float truncated by toInt; for example, 34.9 is sent as 34.
            objectJson.put("ageMin", binding.recommendfilteratyAgeseekbar.leftSeekBar.progress.toInt())
            objectJson.put("ageMax", binding.recommendfilteratyAgeseekbar.rightSeekBar.progress.toInt())
            val recommendFilterIsVip = recommendFilter.isVip
            if (recommendFilterIsVip != null && recommendFilterIsVip == 1) {
                objectJson.put("isReal", if (binding.recommendfilteratyRealnameswitchbutton.isOpened()) 1 else 0)
                objectJson.put("city", binding.recommendfilteratyWorkaddress.text)
                objectJson.put("hometown", binding.recommendfilteratyHomeaddress.text)
                objectJson.put("heightMin", binding.recommendfilteratyHeightseekbar.leftSeekBar.progress.toInt())
                objectJson.put("heightMax", binding.recommendfilteratyHeightseekbar.rightSeekBar.progress.toInt())
                objectJson.put("isHome", if (binding.recommendfilteratyHouseswitchbutton.isOpened()) 1 else 0)
                objectJson.put("isCar", if (binding.recommendfilteratyCarswitchbutton.isOpened()) 1 else 0)
                // Index 0, "不限", is skipped, so selecting only "不限" and selecting nothing both
                // send an empty array. Example: states [false, true, false, true] send the labels
                // at positions 1 and 3.
                val educationJsonArray = JSONArray()
                for (i in 0 until eduStateArray.size) {
                    if (eduStateArray[i] && i != 0) {
                        educationJsonArray.put(eduArray[i])
                    }
                }
                objectJson.put("education", educationJsonArray)
                val incomeJsonArray = JSONArray()
                for (i in 0 until moneyStateArray.size) {
                    if (moneyStateArray[i] && i != 0) {
                        incomeJsonArray.put(moneyArray[i])
                    }
                }
                objectJson.put("income", incomeJsonArray)
                val emotionJsonArray = JSONArray()
                for (i in 0 until marryStateArray.size) {
                    if (marryStateArray[i] && i != 0) {
                        emotionJsonArray.put(marryArray[i])
                    }
                }
                objectJson.put("emotion", emotionJsonArray)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        MyHttp.jsonRequest(
            MyURL.UPDATE_RECOMMEND_FILTER,
            objectJson.toString(),
            object : MyHttpCallback {
                override fun onSuccess(responseMsg: String?, responseData: JSONObject?) {
                    val intent = Intent()
                    // On success it sends a broadcast with this action and no extras. Receivers
                    // outside this class can use it to refresh; nothing here listens for it.
                    intent.action = "com.welribex.refreshrecommendbroadcast"
                    sendBroadcast(intent)
                }

                override fun onError(errorMsg: String?) {
                    Toast.makeText(this@RecommendFilterAty, errorMsg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Every exit that goes through finish(), including the title-bar back arrow, saves the current
     * selections first once the filter has loaded. The save request is asynchronous, so its callbacks can run after this
     * activity has finished.
     */
    override fun finish() {
        // Checking isInitialized on the lateinit property is what skips the save when no load has
        // succeeded. Without the check, updateFilterInfo would throw
        // UninitializedPropertyAccessException while reading recommendFilter.isVip.
        if (::recommendFilter.isInitialized) updateFilterInfo()
        super.finish()
    }
}
