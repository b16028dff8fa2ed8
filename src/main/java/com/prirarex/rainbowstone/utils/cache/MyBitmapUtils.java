/*
 * Shows a device's image in an ImageView. The address saved under the device key in the
 * "helmet_client" preferences is looked up first in a memory cache, then in a local cache, and is
 * finally fetched from the network. A single shared instance, built on first access with
 * double-checked locking, owns all three caches, and the network loader is given the local and
 * memory caches.
 */
package com.prirarex.rainbowstone.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.prirarex.bluetooth.utils.AppHolder;

/**
 * 图片三级缓存
 * 获取数据顺序：内存—本地—网络
 */
public class MyBitmapUtils {

    private static volatile MyBitmapUtils instance;

    /**
     * The volatile field and the second check inside the lock keep two threads from each creating
     * an instance.
     */
    public static MyBitmapUtils getInstance() {
        if (instance == null) {
            synchronized (MyBitmapUtils.class) {
                if (instance == null) {
                    instance = new MyBitmapUtils();
                }
            }
        }
        return instance;
    }

    private SharedPreferences sharedPreferences = null;


    private MemoryCacheUtils mMemoryCacheUtils = new MemoryCacheUtils();
    private LocalCacheUtils mLocalCacheUtils = new LocalCacheUtils();
    private NetCacheUtil mNetCacheUtils = new NetCacheUtil(mLocalCacheUtils, mMemoryCacheUtils);

    public String getImageUrl(String mac) {
        return this.getSharedPreferences(mac).toString();
    }

    /**
     * 获取SharedPreferences中的数据
     */
    public Object getSharedPreferences(String key) {
        if (sharedPreferences == null) {
            // 步骤1：获取sp对象
            sharedPreferences = AppHolder.getInstance().getContext().getSharedPreferences("helmet_client", Context.MODE_PRIVATE);
        }
        // A missing key yields the empty string, which disPlay treats as having no image.
        return sharedPreferences.getString(key, "");
    }

    public static MyBitmapUtils get() {
        return getInstance();
    }

    public static MyBitmapUtils instance() {
        return getInstance();
    }

    public void load(ImageView ivPic, String mac) {
        disPlay(ivPic, mac);
    }

    public void loadImage(ImageView ivPic, String mac) {
        disPlay(ivPic, mac);
    }

    /**
     * 图片显示的工具类方法
     *
     * @param ivPic 需要显示图片的imagview
     * @param mac   用于查找已保存图片地址的设备标识
     */
    public void disPlay(ImageView ivPic, String mac) {
        // 没有保存图片地址时不显示
        if (getImageUrl(mac).length() == 0) {
            // Returns without touching the ImageView, so it keeps whatever it showed before.
            return;
        }
        // 从内存显示图片
        Bitmap bitmap = mMemoryCacheUtils.getBitmapFromMemory(getImageUrl(mac));
        if (bitmap != null) {
            ivPic.setImageBitmap(bitmap);
            return;
        }
        bitmap = mLocalCacheUtils.getBitmapFromLocal(getImageUrl(mac));
        if (bitmap != null) {
            ivPic.setImageBitmap(bitmap);
            // A local hit is copied into memory, so the next call for the same key returns at the
            // memory step.
            mMemoryCacheUtils.setBitmapToMemory(getImageUrl(mac), bitmap);
            return;
        }
        mNetCacheUtils.getBitmapFromNet(ivPic, getImageUrl(mac));
    }
}
