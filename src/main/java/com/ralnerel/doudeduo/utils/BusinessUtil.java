/*
 * Static helpers for the app's screens: form checks that toast the first failing field, Activity
 * launch with a single "obj" extra, Glide loading that rewrites own-host URLs to sized thumbnails,
 * picker dialogs, image compression before upload, and text and number formatting. The address
 * picker reads static lists that initAddressJsonData fills from the province.json asset through
 * GetJsonDataUtil and parseData, so that call must come before showPickerView or the picker opens
 * empty. The sex picker reads a fixed static list built when the class loads, in the same order
 * sexStr uses for codes 1, 2 and any other value.
 */
package com.ralnerel.doudeduo.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.personal.baseutils.Api;
import com.personal.baseutils.bean.live.BuyGoodsBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.bean.member.FriendInforBean;
import com.personal.baseutils.bean.member.InteractionInfoBean;
import com.personal.baseutils.bean.shop.AddressInforBean;
import com.personal.baseutils.bean.shop.GoodsDetailsBean;
import com.personal.baseutils.utils.RegexUtils;
import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.bean.common.JsonBean;
import com.ralnerel.doudeduo.http.FileUploadDownManager;
import com.ralnerel.doudeduo.http.UploadFileCallback;
import com.ralnerel.doudeduo.modlogic.common.AddressInforSelectCallback;
import com.ralnerel.doudeduo.modlogic.common.DateSelectCallback;
import com.ralnerel.doudeduo.modlogic.common.SexSelectCallback;
import com.zhouwei.blurlibrary.EasyBlur;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class BusinessUtil {

    /**
     * Checks the fields in the order name, ID number, front image, back image, and toasts only the
     * first empty one; returns true only when all four are non-empty.
     */
    public static boolean checkUserUploadData(String realName, String idNumber, String idCardFont, String idCardBack) {
        // Stays 0 only on success, when no toast is shown.
        int msg = 0;
        boolean isSuccess = false;
        if (TextUtils.isEmpty(realName)) {
            msg = R.string.toast_input_real_name;
        } else if (TextUtils.isEmpty(idNumber)) {
            msg = R.string.toast_input_id_number;
        } else if (TextUtils.isEmpty(idCardFont)) {
            msg = R.string.toast_input_id_font;
        } else if (TextUtils.isEmpty(idCardBack)) {
            msg = R.string.toast_input_id_back;
        } else {
            isSuccess = true;
        }

        if (!isSuccess) {
            ToastUtil.showShortToast(msg);
        }
        return isSuccess;
    }

    /**
     * Returns true only when the text is non-empty and RegexUtils.isMobile accepts it; otherwise
     * it toasts either the "enter a number" message or the "number invalid" message.
     */
    public static boolean isPhoneNumber(String loginName) {
        int msg = 0;
        boolean isSuccess = false;

        if (TextUtils.isEmpty(loginName)) {
            msg = R.string.toast_input_phone_num;
        } else if (!RegexUtils.isMobile(loginName)) {
            msg = R.string.toast_phone_num_error;
        } else {
            isSuccess = true;
        }
        if (!isSuccess) {
            ToastUtil.showShortToast(msg);
        }
        return isSuccess;
    }

    /**
     * Starts startClass with obj under the extra key "obj". A null obj, or a type not in the chain
     * below, starts it with no extra, so the target must read "obj" with the getter that matches
     * the type passed.
     */
    public static void goToStartActivity(Context context, Class<?> startClass, Object obj) {
        Intent intent = new Intent(context, startClass);
        if (obj != null) {
            if (obj instanceof Integer) {
                intent.putExtra("obj", Integer.parseInt(obj + ""));
            } else if (obj instanceof AppUserInforBean) {
                intent.putExtra("obj", ((AppUserInforBean) obj));
            } else if (obj instanceof InteractionInfoBean) {
                intent.putExtra("obj", ((InteractionInfoBean) obj));
            } else if (obj instanceof AddressInforBean) {
                intent.putExtra("obj", ((AddressInforBean) obj));
            } else if (obj instanceof BuyGoodsBean) {
                intent.putExtra("obj", ((BuyGoodsBean) obj));
            } else if (obj instanceof String) {
                intent.putExtra("obj", ((String) obj));
            } else if (obj instanceof GoodsDetailsBean) {
                intent.putExtra("obj", ((GoodsDetailsBean) obj));
            } else if (obj instanceof FriendInforBean) {
                intent.putExtra("obj", ((FriendInforBean) obj));
            }
        }
        context.startActivity(intent);
    }

    public static void loadHeadImageToView(Context context, String url, CircleImageView avatarIV) {
        // Only URLs containing Api.imageBaseUrl are rewritten to the 128x128 variant; others load
        // unchanged, with the default avatar shown while loading and on error.
        url = BusinessUtil.getCuttingImageUrl(url, 128, 128);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_default_tx).error(R.mipmap.img_default_tx);
        Glide.with(context).load(url).apply(options).into(avatarIV);
    }

    public static void loadImageToView(Context context, String url, ImageView avatarIV) {
        url = BusinessUtil.getCuttingImageUrl(url, 256, 256);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_default_fengmian).error(R.mipmap.img_default_fengmian);
        Glide.with(context).load(url).apply(options).into(avatarIV);
    }

    /**
     * Loads the URL as given, with no thumbnail rewrite.
     */
    public static void loadBannerImageToView(Context context, String url, ImageView avatarIV) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_default_banner).error(R.mipmap.img_default_banner);
        Glide.with(context).load(url).apply(options).into(avatarIV);
    }

    public static void loadBannerImageToView(Context context, String url, ImageView avatarIV, Bitmap bitmap) {
        // The caller's bitmap serves as both placeholder and error image, each wrapped in its own
        // drawable.
        RequestOptions options = new RequestOptions().placeholder(new BitmapDrawable(context.getResources(), bitmap))
                .error(new BitmapDrawable(context.getResources(), bitmap));
        Glide.with(context).load(url).apply(options).into(avatarIV);
    }

    public static void loadImageToView(Context context, String url, RoundImageView avatarIV) {
        url = BusinessUtil.getCuttingImageUrl(url, 256, 256);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_default_fengmian).error(R.mipmap.img_default_fengmian);
        Glide.with(context).load(url).apply(options).into(avatarIV);
    }

    public static void loadRoomBgToView(Context context, String url, ImageView roomBgImgIV) {
        url = BusinessUtil.getCuttingImageUrl(url, 256, 256);
        // Loads into a custom Bitmap target so the image can be blurred at radius 2 before it is
        // set; there is no placeholder or error image, and only onResourceReady sets anything.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap newBm = EasyBlur.with(context).bitmap(resource).radius(2).blur();
                roomBgImgIV.setImageBitmap(newBm);
            }
        });
    }

    /**
     * Parses a JSON array into JsonBean entries with Gson, one per element. Any error is printed
     * and the entries read so far are returned, so empty or malformed input gives an empty list
     * rather than null.
     */
    public static ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject dic = data.optJSONObject(i);
                JsonBean entity = gson.fromJson(dic.toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
    /**
     * Province level of the address picker; initAddressJsonData replaces the whole list.
     */
    private static List<JsonBean> options1Items = new ArrayList<>();
    /**
     * City names per province: index i matches province i in options1Items.
     */
    private static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names per city per province: options3Items.get(i).get(c) lists the areas of city c in
     * province i.
     */
    private static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Shows an address picker over the static lists; isThree chooses province/city/area or
     * province/city only. The callback gets the selected names, with "" for any level that has no
     * data.
     */
    public static void showPickerView(AddressInforSelectCallback addressInforSelectCallback, Context context, boolean isThree) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String provinceString = "";
                String cityString = "";
                String areaString = "";

                // The size checks keep an empty level, such as unloaded lists or a city with no
                // areas, from indexing out of range; that level then reports "".
                if (options1Items.size() > 0) {
                    provinceString = options1Items.get(options1).getPickerViewText();
                }

                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    cityString = options2Items.get(options1).get(options2);
                }

                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {
                    areaString = options3Items.get(options1).get(options2).get(options3);
                }

                if (addressInforSelectCallback != null) {
                    addressInforSelectCallback.selectContent(provinceString, cityString, areaString);
                }
            }
        })

                .setLineSpacingMultiplier(2.0f)
                .build();

        if (isThree) {
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        } else {
            pvOptions.setPicker(options1Items, options2Items);
        }
            pvOptions.show();
    }

    /**
     * Shows a date-time picker as a bottom dialog anchored to v and passes the chosen Date to
     * dateSelectCallback. The change and cancel listeners only log.
     */
    public static void showTimePickerDialog(DateSelectCallback dateSelectCallback, View v, Context context) {
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (dateSelectCallback != null) {
                    dateSelectCallback.selectData(date);
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setLabel("", "", "", "", "", "")
                .isAlphaGradient(true)
                .build();

        // Stretches the picker content to full width at the bottom of the screen, then sets a
        // slide-in animation and a 30% dim behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show(v);
    }

    /**
     * Must run before showPickerView. Rebuilds the three static levels from the province.json
     * asset so that index i of each level refers to the same province and index c to the same
     * city.
     */
    public static void initAddressJsonData(Context mContext) {
        //  获取json数据
        String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        /**
         * 添加省数据
         */
        options1Items = jsonBean;

        // Clearing first keeps a second call from appending a duplicate copy after the old data.
        options2Items.clear();
        options3Items.clear();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>(); //该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>(); //该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the areas into a new list instead of keeping the bean's own list.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Fixed sex options, filled once by the static block below, in the order the picker shows
     * them.
     */
    private static List<JsonBean> sexList = new ArrayList<>();
    static {
        JsonBean js = new JsonBean();
        js.setName("男");
        sexList.add(js);

        js = new JsonBean();
        js.setName("女");
        sexList.add(js);

        js = new JsonBean();
        js.setName("保密");
        sexList.add(js);
    }

    /**
     * Shows a one-column picker over sexList and passes the chosen label, not a numeric code, to
     * sexSelectCallback.
     */
    public static void showSexView(SexSelectCallback sexSelectCallback, Context context) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String sexString = "";

                if (sexList.size() > 0) {
                    sexString = sexList.get(options1).getPickerViewText();
                }
                if (sexSelectCallback != null) {
                    sexSelectCallback.selectData(sexString);
                }
            }
        })
                .setLineSpacingMultiplier(2.0f)
                .build();

        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    /**
     * One file with an unsupported extension cancels the whole upload with a toast. Files over 100
     * KB (102400 bytes) are recompressed to JPEG at quality 50 into Global.FILE_IMAGE_PATH;
     * smaller files are uploaded as they are. If compressing throws an IOException, the original
     * file is uploaded instead.
     */
    public static void uploadImageListToServer(List<String> localSources, UploadFileCallback uploadFileCallback, Context mContext) {
        List<String> filePathList = new ArrayList<>();
        boolean isSupport = true;
        for (String path : localSources) {
            File file = new File(path);
            String name = file.getName();
            // The extension is whatever follows the last dot; a name with no dot yields the whole
            // name, which is then rejected.
            String ext = name.substring(name.lastIndexOf(".") + 1);
            if (!supportImageformat(ext)) {
                isSupport = false;
                break;
            }
            if (file.length() > 1024 * 100) {
                try {
                    File newFile = new Compressor(mContext)
                            .setQuality(50)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Global.FILE_IMAGE_PATH)
                            .compressToFile(file);
                    filePathList.add(newFile.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                    filePathList.add(path);
                }
            } else {
                filePathList.add(path);
            }
        }

        if (isSupport) {
            FileUploadDownManager.uploadFiles(filePathList, uploadFileCallback);
        } else {
            ToastUtil.showLongToast("目前只支持png、jpg、jpeg、gif格式图片上传,请检查图片");
        }
    }

    /**
     * Exact, case-sensitive match on lower-case extensions, so "JPG" or "PNG" is rejected.
     */
    private static boolean supportImageformat(String ext) {
        return "png".equals(ext) || "jpg".equals(ext) || "gif".equals(ext) || "jpeg".equals(ext);
    }

    /**
     * Example: 7 gives "live_room_7".
     */
    public static String getGroupName(int liveRoomId) {
        return "live_room_" + liveRoomId;
    }

    /**
     * Rewrites an image URL containing Api.imageBaseUrl to its width x height variant by suffixing
     * the base name of the last path segment, e.g. ".../a/photo.jpg" with 128, 128 becomes
     * ".../a/photo_128x128.jpg". Empty input and URLs on other hosts return unchanged.
     */
    public static String getCuttingImageUrl(String oldUrl, int width, int height) {
        if (TextUtils.isEmpty(oldUrl))
            return oldUrl;

        if (oldUrl.indexOf(Api.imageBaseUrl) == -1)
            return oldUrl;

        String[] names = oldUrl.split("\\/");
        String fileName = names[names.length - 1];
        String[] fileNames = fileName.split("\\.");
        return oldUrl.replace(fileName, fileNames[0] + "_" + width + "x" + height + "." + fileNames[1]);
    }

    /**
     * Fills the "##" slot of prce with change, shrinks the first occurrence of change to 78% size,
     * and with isDeleteLine strikes through the whole text. Example: change "¥" and prce "##99"
     * give "¥99" with "¥" shrunk. The span lands on the slot only if change does not appear
     * earlier in prce.
     */
    public static SpannableString changePriceTextStyle(String change, String prce, boolean isDeleteLine) {
        String content = prce.replace("##", change);
        int startIndex = content.indexOf(change);
        int endIndex = startIndex + change.length();
        SpannableString stringBuilder = new SpannableString(content);

        RelativeSizeSpan span = new RelativeSizeSpan(0.78f);
        stringBuilder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isDeleteLine) {
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            stringBuilder.setSpan(strikethroughSpan, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

    /**
     * Same as changePriceTextStyle, but change is drawn at half size.
     */
    public static SpannableString changePriceTextStyleTemp(String change, String prce, boolean isDeleteLine) {
        String content = prce.replace("##", change);
        int startIndex = content.indexOf(change);
        int endIndex = startIndex + change.length();
        SpannableString stringBuilder = new SpannableString(content);
        RelativeSizeSpan span = new RelativeSizeSpan(0.5f);
        stringBuilder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isDeleteLine) {
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            stringBuilder.setSpan(strikethroughSpan, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

    /**
     * Fills "##" with change and colors its first occurrence. color is a string for
     * Color.parseColor, such as "#FF0000"; one it cannot parse throws IllegalArgumentException.
     */
    public static SpannableString changeTextStyle(String change, String prce, String color) {
        String content = prce.replace("##", change);
        int startIndex = content.indexOf(change);
        int endIndex = startIndex + change.length();
        SpannableString stringBuilder = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
        stringBuilder.setSpan(span, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Builds the path of a user level badge, one image per 10 levels, in a folder named after
     * path's file name without its extension. Example: level 23 and "/x/skin.zip" give 23 / 10 + 1
     * = 3, so FILE_IMAGE_SOURCE_MIPMAP_PATH + "/skin/u_3.png".
     */
    public static String getUserLevelImageFileString(int level, String path) {
        int imageUrl = (level / 10) + 1;
        String levelImageName = "u_" + imageUrl + ".png";
        File file = new File(path);
        String fileName = file.getName();
        String newName = fileName.substring(0, fileName.lastIndexOf("."));
        return Global.FILE_IMAGE_SOURCE_MIPMAP_PATH + "/" + newName + "/" + levelImageName;
    }

    /**
     * Anchor badge, one image per 5 levels: level 12 gives 12 / 5 + 1 = 3, so ".../skin/a_3.png".
     */
    public static String getAnchorLevelImageFileString(int level, String path) {
        int imageUrl = (level / 5) + 1;
        String levelImageName = "a_" + imageUrl + ".png";
        File file = new File(path);
        String fileName = file.getName();
        String newName = fileName.substring(0, fileName.lastIndexOf("."));
        return Global.FILE_IMAGE_SOURCE_MIPMAP_PATH + "/" + newName + "/" + levelImageName;
    }

    /**
     * Decodes a local image downsampled toward 512x512, or returns null if the file does not
     * exist.
     */
    public static Bitmap getImgFromLocal(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into options, allocating no pixels, so the
            // sample size can be computed from them.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, 512, 512);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4 and drops alpha; dithering
            // reduces banding from the smaller color range.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;
            return BitmapFactory.decodeFile(filePath, options);
        } else {
            return null;
        }
    }

    /**
     * The sample factor is the larger of the rounded width and height ratios, or 1 if the image
     * already fits. Example: 2048x1536 against 512x512 gives widthRatio 4 and heightRatio 3, so 4.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            final int heightRatio = Math.round((float) height / (float) reqHeight);

            // Choose the largest ratio as inSampleSize value
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Formats a numeric string with at most two decimals and no trailing zeros: "5.00" gives "5"
     * and "3.10" gives "3.1". Empty or null input gives "0", and non-numeric text throws
     * NumberFormatException.
     */
    public static String handlerPriceStr(String str) {
        if (TextUtils.isEmpty(str))
            return "0";
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(Double.parseDouble(str));
    }

    /**
     * Random int in [from, to): 3 and 6 give 3, 4 or 5. Returns 0 when to is not above from.
     */
    public static int getRandomNum(int from, int to) {
        if (to > from) {
            return new Random().nextInt(to - from) + from;
        }
        return 0;
    }

    //手机联系人格式转换
    public static void onTextChanged344(EditText editText, String loginName) {
        // Reformats phone input into 3-4-4 digit groups: non-digits are dropped, at most 11 digits
        // are kept, and spaces go after the 3rd and 7th digit, e.g. "13812345678" becomes "138
        // 1234 5678".
        if (editText == null || loginName == null)
            return;

        if (loginName.length() == 0) return;

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < loginName.length() && sb.length() < 11; i++) {
            Pattern pattern = Pattern.compile("^[0-9]*$");
            Matcher matcher = pattern.matcher(String.valueOf(loginName.charAt(i)));
            if (loginName.charAt(i) != ' ' && matcher.matches()) {
                sb.append(loginName.charAt(i));
            }
        }
        if (sb.length() > 3) {
            sb.insert(3, ' ');
        }
        // After the first space is inserted, index 8 falls right after the 7th digit.
        if (sb.length() > 8) {
            sb.insert(8, ' ');
        }

        String content = sb.toString();
        // Writes back only when the text changed. Called from a TextWatcher, setText fires the
        // watcher again, and the equal text on that pass ends the loop; the cursor then moves to
        // the end.
        if (!content.equals(loginName)) {
            editText.setText(content);
            editText.setSelection(sb.length());
        }
    }

    /**
     * Same 3-4-4 formatting for a TextView, with no cursor to move.
     */
    public static void onTextChanged344(TextView editText, String loginName) {
        if (editText == null || loginName == null)
            return;

        if (loginName.length() == 0) return;

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < loginName.length() && sb.length() < 11; i++) {
            Pattern pattern = Pattern.compile("^[0-9]*$");
            Matcher matcher = pattern.matcher(String.valueOf(loginName.charAt(i)));
            if (loginName.charAt(i) != ' ' && matcher.matches()) {
                sb.append(loginName.charAt(i));
            }
        }
        if (sb.length() > 3) {
            sb.insert(3, ' ');
        }
        if (sb.length() > 8) {
            sb.insert(8, ' ');
        }

        String content = sb.toString();
        if (!content.equals(loginName)) {
            editText.setText(content);
        }
    }

    /**
     * Counts above 10000 are shown in units of 10000 with a "w" suffix, truncated to one decimal:
     * 12345 gives "1.2w" and 20000 gives "2w". 10000 and below print as they are.
     */
    public static String handlerNum(long receiveNum) {
        String temp;
        if (receiveNum > 10000) {
            if (receiveNum % 10000 == 0) {
                temp = (receiveNum / 10000) + "w";
            } else {
                BigDecimal str = new BigDecimal(receiveNum + "");
                temp = str.divide(new BigDecimal("10000"), 1, RoundingMode.DOWN).doubleValue() + "w";
            }
        } else {
            temp = receiveNum + "";
        }
        return temp;
    }

    /**
     * Maps code 1 and code 2 to the first two labels of sexList, and any other value, including 0,
     * to the third.
     */
    public static String sexStr(int sex) {
        String sexStr;
        if (1 == sex) {
            sexStr = "男";
        } else if (2 == sex) {
            sexStr = "女";
        } else {
            sexStr = "保密";
        }
        return sexStr;
    }
}
