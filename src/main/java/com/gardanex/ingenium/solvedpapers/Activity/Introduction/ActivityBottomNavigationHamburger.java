/*
 * Hosts a drawer and a bottom navigation bar whose three tabs each show a FragmentAnalysisTeacher
 * for one exam type, passed to it as the "exam_type" argument. onCreate loads the user's stored
 * profile strings and an optional "fromWhere" extra. showNavigations then wires up the bottom bar
 * and clicks its first tab. That click makes the tab listener fill the shared bundle field and
 * hand it to replaceFragmentWithAnimation. The back button needs two presses: the first only opens
 * a two-second window, and the second leaves for the home screen.
 */
package com.gardanex.ingenium.solvedpapers.Activity.Introduction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.gardanex.ingenium.solvedpapers.Fragment.FragmentAnalysisTeacher;
import com.gardanex.ingenium.solvedpapers.R;

public class ActivityBottomNavigationHamburger extends AppCompatActivity
        implements
        NavigationView.OnNavigationItemSelectedListener
{

    ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    String isAdmin,isTeacher,first_name, last_name ,username,role_role_id,client_user_id,client_client_id,profile_image;
    String ProductionOrDevelopment;
    String isParent;

    /**
     * Stays "homework" unless the launching intent carries a "fromWhere" extra (see init).
     */
    String fromWhere="homework";

    public static Activity fa;
    public ActivityBottomNavigationHamburger()
    {
        // Each construction overwrites the static fa, so it refers to the most recently created
        // instance of this activity until onDestroy lets go of it.
        fa = this;
    }

    public Context get_Context() {
        return getApplicationContext();
    }
    public void init()
    {
        // Each read falls back to the key's own name when the key is missing, so an absent isAdmin
        // yields the string "isAdmin".
        sharedPreferences=getSharedPreferences("Mydata", Context.MODE_PRIVATE);
        first_name=sharedPreferences.getString("first_name","first_name");
        last_name=sharedPreferences.getString("last_name","last_name");
        isAdmin=sharedPreferences.getString("isAdmin","isAdmin");
        isTeacher=sharedPreferences.getString("isTeacher","isTeacher");
        isParent=sharedPreferences.getString("isParent","isParent");
        username=sharedPreferences.getString("username","username");
        role_role_id=sharedPreferences.getString("role_role_id","role_role_id");
        client_user_id=sharedPreferences.getString("client_user_id","client_user_id");
        client_client_id=sharedPreferences.getString("client_client_id","client_client_id");
        profile_image=sharedPreferences.getString("profile_image","profile_image");
        progressDialog=new ProgressDialog(ActivityBottomNavigationHamburger.this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((NavigationView) findViewById(R.id.navigation_view)).setNavigationItemSelectedListener(this);

        Intent intent=getIntent();
        // The default is replaced only when the extra exists.
        if (intent.hasExtra("fromWhere"))
        {
            fromWhere=intent.getStringExtra("fromWhere");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_navigation_hamburger);
        ProductionOrDevelopment=getResources().getString(R.string.production_or_development);
        init();
        showNavigations();
    }
    public void showNavigations()
    {
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.bottom_navigation_teacher);
        // The listener is attached before the click below, so the initial click already reaches
        // it.
        navigation.setOnNavigationItemSelectedListener(this.mOnNavigationItemSelectedListener);
        // The menu is inflated first so its items have views; the findViewById call below would
        // find nothing before this.
        navigation.inflateMenu(R.menu.bottom_navigation_teacher);
        // Select the JEE Mains tab initially
        View itemView = navigation.findViewById(R.id.bottom_navigation_mains);
        // The click goes through the tab listener, which puts "JEE Mains" in bundle and shows the
        // first fragment.
        itemView.performClick();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only when it still points at this instance, so destroying an older
        // instance leaves a newer one's reference in place.
        if (fa == this)
        {
            fa = null;
        }
    }
    /**
     * Re-reads only profile_image from the same preferences; the other fields keep the values init
     * gave them.
     */
    public void loadProfileImage()
    {
        sharedPreferences=getSharedPreferences("Mydata", Context.MODE_PRIVATE);
        profile_image=sharedPreferences.getString("profile_image","profile_image");
    }
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // A fresh Bundle for each selection, so an earlier tab's exam_type never carries over;
            // it must be assigned before replaceFragmentWithAnimation reads the field.
            bundle=new Bundle();
            switch (item.getItemId()) {
                case R.id.bottom_navigation_mains:
                    bundle.putString("exam_type","JEE Mains");
                    replaceFragmentWithAnimation(new FragmentAnalysisTeacher(),"attendance");
                    break;
                case R.id.bottom_navigation_advance:
                    bundle.putString("exam_type","JEE Advance");
                    replaceFragmentWithAnimation(new FragmentAnalysisTeacher(),"attendance");
                    break;
                case R.id.bottom_navigation_neet:
                    bundle.putString("exam_type","NEET");
                    replaceFragmentWithAnimation(new FragmentAnalysisTeacher(),"attendance");
                    break;
            }
            // Returning true marks the tapped item as selected, even for an id that matches no
            // case and so shows no new fragment.
            return true;
        }
    };


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.hamburger_profile) {
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Every drawer item, whatever its id, ends by closing the drawer from the start edge.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Set by the first back press and cleared by a delayed task two seconds later.
     */
    boolean doubleBackToExitPressedOnce=false;

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce)
        {
            // A second press inside the window finishes the activity and brings up the device home
            // screen.
            super.onBackPressed();
            finish();
            Intent homeIntent=new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit",
                Toast.LENGTH_SHORT).show();
        // After 2000 ms the flag resets, so a later single press only shows the toast again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    /**
     * Written by the bottom listener just before each replaceFragmentWithAnimation call; the
     * method attaches whatever it holds at that moment.
     */
    Bundle bundle;

    /**
     * Swaps the fragment shown in fragment_frame and records the swap on the back stack; the
     * caller must set bundle first, because it becomes the fragment's arguments.
     */
    public void replaceFragmentWithAnimation(Fragment fragment, String tag)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().addToBackStack("bottom_navigation_teacher");
        fragment.setArguments(bundle);
        transaction.replace(R.id.fragment_frame,fragment);
        transaction.addToBackStack(tag);
        transaction.commit();
    }
}
