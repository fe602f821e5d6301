/*
 * Runs a ten-step registration flow inside one activity by stacking ten fragments in the same
 * container and showing one at a time. On a first launch addFragment creates all ten and adds them
 * under fixed tags. After the activity is recreated, restoreFragments finds them again by those
 * tags, and the step number saved in onSaveInstanceState tells onCreate which step to return to.
 * switchFragment turns a step number from the companion constants into one shown fragment with the
 * others hidden, and copies that number onto the progress bar. Activity results are passed on to
 * the head-picture and life-picture fragments, and analytics page begin and end are recorded in
 * onCreate and onDestroy.
 */
package com.welribex.tbxq.login

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.jaeger.library.StatusBarUtil
import com.welribex.tbxq.base.BaseActivity
import com.welribex.tbxq.databinding.RegistatyBinding
import com.tendcloud.tenddata.TalkingDataSDK

class RegistInfoAty : BaseActivity() {
    /**
     * Set in onCreate before any fragment work. addFragment and switchFragment both dereference it
     * with !!, so they must only run after onCreate has inflated it.
     */
    var binding: RegistatyBinding? = null
    /**
     * A holder that is overwritten with a fresh transaction on each addFragment and switchFragment
     * call, because a committed transaction cannot be reused.
     */
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * The step number last passed to switchFragment. It stays 0 until onCreate makes its first
     * switch, and it is the value written into the saved state.
     */
    private var currentFragment : Int = 0
    /**
     * These ten fields stay null until addFragment or restoreFragments fills them. switchFragment
     * and onActivityResult dereference all of them with !!, so a fragment that is not found after
     * restore throws there.
     */
    private var regNameFragment : RegNameFragment? = null
    private var regGenderFragment: RegGenderFragment? = null
    private var schoolFragment: RegSchoolFragment? = null
    private var workFragment : RegWorkFragment? = null
    private var addressFragment : RegAddressFragment? = null
    private var marryDateFragment : RegMarryDateFragment? = null
    private var headPicFragment : RegHeadPicFragment? = null
    private var lifePicFragment : RegLifePicFragment? = null
    private var otherFragment : RegOtherFragment? = null
    private var favoriteFragment : RegFavoriteFragment? = null

    /**
     * Step numbers 1 to 10, in flow order. Each one is also the value written to the progress bar,
     * so WORK_FRAGMENT (4) sets progress to 4.
     */
    companion object {
        @JvmStatic
        val NAME_FRAGMENT = 1
        @JvmStatic
        val GENDER_FRAGMENT = 2
        @JvmStatic
        val SCHOOL_FRAGMENT = 3
        @JvmStatic
        val WORK_FRAGMENT = 4
        @JvmStatic
        val ADDRESS_FRAGMENT = 5
        @JvmStatic
        val MARRY_DATE_FRAGMENT = 6
        @JvmStatic
        val HEADPIC_FRAGMENT = 7
        @JvmStatic
        val LIFEPIC_FRAGMENT = 8
        @JvmStatic
        val OTHER_FRAGMENT = 9
        @JvmStatic
        val FAVORITE_FRAGMENT = 10
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        binding = RegistatyBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // On recreation the FragmentManager has already restored the fragments added earlier, so
        // they are looked up by tag instead of being created and stacked a second time.
        if (savedInstanceState == null) {
            addFragment()
        } else {
            restoreFragments()
        }
        // A null bundle or a missing key both fall back to NAME_FRAGMENT. If the activity was
        // recreated while on step 7, it resumes on the head-picture fragment. Commits are queued
        // in order, so this show/hide transaction runs after addFragment's adds.
        switchFragment(savedInstanceState?.getInt("currentFragment", NAME_FRAGMENT) ?: NAME_FRAGMENT)

        // The same page label is passed to onPageEnd in onDestroy, so the two calls pair up.
        TalkingDataSDK.onPageBegin(this, "注册流程页面")
    }

    override fun onDestroy() {
        super.onDestroy()
        TalkingDataSDK.onPageEnd(this, "注册流程页面")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the step number under the key that onCreate reads back.
        outState.putInt("currentFragment", currentFragment)
    }

    /**
     * Each tag must match the one used in addFragment. A cast of a missing tag gives null here,
     * and that null only fails later at a !! use.
     */
    private fun restoreFragments() {
        val fm = supportFragmentManager
        regNameFragment = fm.findFragmentByTag("regnamefragment") as RegNameFragment?
        regGenderFragment = fm.findFragmentByTag("reggenderfragment") as RegGenderFragment?
        schoolFragment = fm.findFragmentByTag("regschoolfragment") as RegSchoolFragment?
        workFragment = fm.findFragmentByTag("regworkfragment") as RegWorkFragment?
        addressFragment = fm.findFragmentByTag("regaddressfragment") as RegAddressFragment?
        marryDateFragment = fm.findFragmentByTag("regmarrydatefragment") as RegMarryDateFragment?
        headPicFragment = fm.findFragmentByTag("regheadpicfragment") as RegHeadPicFragment?
        lifePicFragment = fm.findFragmentByTag("reglifepicfragment") as RegLifePicFragment?
        otherFragment = fm.findFragmentByTag("regotherfragment") as RegOtherFragment?
        favoriteFragment = fm.findFragmentByTag("regfavoritefragment") as RegFavoriteFragment?
    }

    /**
     * Adds all ten fragments to one container in a single transaction, so they all stay visible
     * until switchFragment hides nine of them. Each call creates and adds a further set of ten.
     */
    fun addFragment(){
        fragmentTransaction = supportFragmentManager.beginTransaction()

        regNameFragment = RegNameFragment()
        regGenderFragment = RegGenderFragment()
        schoolFragment = RegSchoolFragment()
        workFragment = RegWorkFragment()
        addressFragment = RegAddressFragment()
        marryDateFragment = RegMarryDateFragment()
        headPicFragment = RegHeadPicFragment()
        lifePicFragment = RegLifePicFragment()
        otherFragment = RegOtherFragment()
        favoriteFragment = RegFavoriteFragment()

        // The tags given here are the lookup keys that restoreFragments depends on.
        fragmentTransaction!!.apply {
            add(binding!!.registinfoatyFl.id, regNameFragment!!, "regnamefragment")
                .add(binding!!.registinfoatyFl.id, regGenderFragment!!, "reggenderfragment")
                .add(binding!!.registinfoatyFl.id, schoolFragment!!, "regschoolfragment")
                .add(binding!!.registinfoatyFl.id, workFragment!!, "regworkfragment")
                .add(binding!!.registinfoatyFl.id, addressFragment!!, "regaddressfragment")
                .add(binding!!.registinfoatyFl.id, marryDateFragment!!, "regmarrydatefragment")
                .add(binding!!.registinfoatyFl.id, headPicFragment!!, "regheadpicfragment")
                .add(binding!!.registinfoatyFl.id, lifePicFragment!!, "reglifepicfragment")
                .add(binding!!.registinfoatyFl.id, otherFragment!!, "regotherfragment")
                .add(binding!!.registinfoatyFl.id, favoriteFragment!!, "regfavoritefragment")
                .commit()
        }
    }

    /**
     * Records the step, begins a new transaction and updates the progress bar before choosing a
     * branch. A number outside 1 to 10 matches no branch: currentFragment and the progress bar
     * still change, but the transaction is never committed, so the visible fragment stays as it
     * was. For example, switchFragment(11) sets progress to 11 while the old page stays on screen.
     */
    fun switchFragment(fragmentPosition : Int){
        currentFragment = fragmentPosition

        fragmentTransaction = supportFragmentManager.beginTransaction()

        // The step number is used directly as the progress value, with no scaling.
        binding!!.registinfoatyProgress.progress = currentFragment

        // Each branch shows exactly one fragment and hides the other nine in the same transaction,
        // so exactly one page is visible once it commits. Adding a step means adding a show/hide
        // for it in every branch.
        if (fragmentPosition == NAME_FRAGMENT) {
            // 显示姓名页面，隐藏其他页面
            fragmentTransaction!!.show(regNameFragment!!)
                .hide(regGenderFragment!!)
                .hide(favoriteFragment!!)
                .hide(marryDateFragment!!)
                .hide(schoolFragment!!)
                .hide(workFragment!!)
                .hide(headPicFragment!!)
                .hide(lifePicFragment!!)
                .hide(addressFragment!!)
                .hide(otherFragment!!)
                .commit()
        } else if (fragmentPosition == GENDER_FRAGMENT) {
            // 显示性别页面
            fragmentTransaction!!.hide(regNameFragment!!)
                .show(regGenderFragment!!)
                .hide(favoriteFragment!!)
                .hide(marryDateFragment!!)
                .hide(schoolFragment!!)
                .hide(workFragment!!)
                .hide(addressFragment!!)
                .hide(headPicFragment!!)
                .hide(lifePicFragment!!)
                .hide(otherFragment!!)
                .commit()
        } else if (fragmentPosition == SCHOOL_FRAGMENT) {
            // 显示学校页面
            fragmentTransaction!!.hide(regNameFragment!!)
                .hide(regGenderFragment!!)
                .hide(favoriteFragment!!)
                .hide(marryDateFragment!!)
                .show(schoolFragment!!)
                .hide(workFragment!!)
                .hide(addressFragment!!)
                .hide(headPicFragment!!)
                .hide(lifePicFragment!!)
                .hide(otherFragment!!)
                .commit()
        } else if (fragmentPosition == WORK_FRAGMENT) {
            // 显示工作页面
            fragmentTransaction!!.hide(regNameFragment!!)
                .hide(regGenderFragment!!)
                .hide(favoriteFragment!!)
                .hide(marryDateFragment!!)
                .hide(schoolFragment!!)
                .show(workFragment!!)
                .hide(addressFragment!!)
                .hide(headPicFragment!!)
                .hide(lifePicFragment!!)
                .hide(otherFragment!!)
                .commit()
        } else if (fragmentPosition == ADDRESS_FRAGMENT) {
            // 显示地址页面
            fragmentTransaction!!.hide(regNameFragment!!)
                .hide(regGenderFragment!!)
                .hide(favoriteFragment!!)
                .hide(marryDateFragment!!)
                .hide(schoolFragment!!)
                .hide(workFragment!!)
                .show(addressFragment!!)
                .hide(headPicFragment!!)
                .hide(lifePicFragment!!)
                .hide(otherFragment!!)
                .commit()
        } else if (fragmentPosition == MARRY_DATE_FRAGMENT) {
            // 显示婚期页面
            fragmentTransaction!!.hide(regNameFragment!!)
                .hide(regGenderFragment!!)
                .hide(favoriteFragment!!)
                .show(marryDateFragment!!)
                .hide(schoolFragment!!)
                .hide(workFragment!!)
                .hide(addressFragment!!)
                .hide(headPicFragment!!)
                .hide(lifePicFragment!!)
                .hide(otherFragment!!)
                .commit()
        } else if (fragmentPosition == HEADPIC_FRAGMENT) {
            // 显示头像页面
            fragmentTransaction!!.hide(regNameFragment!!)
                .hide(regGenderFragment!!)
                .hide(favoriteFragment!!)
                .hide(marryDateFragment!!)
                .hide(schoolFragment!!)
                .hide(workFragment!!)
                .hide(addressFragment!!)
                .show(headPicFragment!!)
                .hide(lifePicFragment!!)
                .hide(otherFragment!!)
                .commit()
        } else if (fragmentPosition == LIFEPIC_FRAGMENT) {
            // 显示生活照页面
            fragmentTransaction!!.hide(regNameFragment!!)
                .hide(regGenderFragment!!)
                .hide(favoriteFragment!!)
                .hide(marryDateFragment!!)
                .hide(schoolFragment!!)
                .hide(workFragment!!)
                .hide(addressFragment!!)
                .hide(headPicFragment!!)
                .show(lifePicFragment!!)
                .hide(otherFragment!!)
                .commit()
        } else if (fragmentPosition == OTHER_FRAGMENT) {
            // 显示其他信息页面
            fragmentTransaction!!.hide(regNameFragment!!)
                .hide(regGenderFragment!!)
                .hide(favoriteFragment!!)
                .hide(marryDateFragment!!)
                .hide(schoolFragment!!)
                .hide(workFragment!!)
                .hide(addressFragment!!)
                .hide(headPicFragment!!)
                .hide(lifePicFragment!!)
                .show(otherFragment!!)
                .commit()
        } else if (fragmentPosition == FAVORITE_FRAGMENT) {
            // 显示喜好页面
            fragmentTransaction!!.hide(regNameFragment!!)
                .hide(regGenderFragment!!)
                .show(favoriteFragment!!)
                .hide(marryDateFragment!!)
                .hide(schoolFragment!!)
                .hide(workFragment!!)
                .hide(addressFragment!!)
                .hide(headPicFragment!!)
                .hide(lifePicFragment!!)
                .hide(otherFragment!!)
                .commit()
        }
    }

    /**
     * Both fragments receive every result with the same arguments. Which of them acts on a given
     * result is left to those fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 将结果转发给生活照页面
        lifePicFragment!!.onActivityResult(requestCode, resultCode, data)
        // 将结果转发给头像页面
        headPicFragment!!.onActivityResult(requestCode, resultCode, data)
    }
}
