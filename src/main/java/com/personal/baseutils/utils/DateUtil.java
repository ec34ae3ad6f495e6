/*
 * Static helpers that format epoch milliseconds as date/time strings, parse strings back to
 * milliseconds, and turn time gaps into short Chinese relative labels. Both converters pick a
 * SimpleDateFormat pattern from an integer index, but the two index tables differ, so index 9
 * means "MM-dd HH:mm" when parsing and "yyyy年MM月dd日" when formatting. Every method builds its own
 * formatter with the default locale and time zone, so calls share no formatter state. Parse
 * failures print a stack trace and fall back to a value instead of throwing.
 */
package com.personal.baseutils.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 描述：时间类
 *
 */
public class DateUtil {
	
	/**
	 * TAG标记
	 */
	private static final String TAG = "CXDateUtil";

	private static String mYear;

	private static String mMonth;

	private static String mDay;

	private static String mWeek;

	public static final int LAST7DAY = -1;

	public static final int NEXT7DAY = 1;

	public static final String PATTERN = "yyyy-MM-dd";


	public static String getToday() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(PATTERN);
		return sdf.format(c.getTimeInMillis());
	}

	/**
	 * Shifts today's date by the given number of days, with negative values going back; Calendar
	 * carries across month and year ends, so -7 on March 3 gives a February date.
	 */
	public static String getNDay(int day ) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, day);
		SimpleDateFormat sdf = new SimpleDateFormat(PATTERN);
		return sdf.format(c.getTimeInMillis());
	}

	/**
	 * 
	 * @Title: getDate
	 * @return 返回类型 String
	 */
	public static String getDate(long timemillins) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timemillins);
		SimpleDateFormat sdf = new SimpleDateFormat(PATTERN);
		return sdf.format(c.getTime());
	}

	/**
	 * If the string does not parse, date keeps the current time, so the returned calendar holds
	 * now rather than failing.
	 */
	public static Calendar setDateStr(String dateStr) {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat(PATTERN);
		Date date = calendar.getTime();
		try {
			date = format.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		calendar.setTime(date);
		return calendar;
	}

	
	/**
	 * DateFormat.format accepts a Number, so the long is boxed and read as epoch milliseconds.
	 */
	public static String getTime(long timemillins) {

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(timemillins);

	};

	/**
	 * 
	 * @Title: getHourSpace
	 * @Description: 时间差
	 * @return 返回类型 String
	 */
	public static String getHourSpace(String enddate, String startdate, int patternIndex) {
		// An empty or null argument returns "" before any parsing is tried.
		if (TextUtils.isEmpty(enddate) || TextUtils.isEmpty(startdate))
			return "";
		String hour = null;

		// An unparsable string becomes 0 from toTimestamp, so the gap is then measured from the
		// epoch.
		long end = toTimestamp(enddate, patternIndex);
		long start = toTimestamp(startdate, patternIndex);
		hour = getHourSpace(end, start);
		return hour;
	}

	/**
	 * 
	 * @param timemillins
	 * @param startdate
	 * @return
	 */
	public static String getHourSpace(long timemillins, long startdate) {
		long hour = 0;
		long min = 0;
		long minsubendtime = 0;
		StringBuffer houer = new StringBuffer();
		// The arguments are swapped when needed, so their order does not matter and the label is
		// never negative.
		if (timemillins < startdate) {
			long a = timemillins;
			timemillins = startdate;
			startdate = a;
		}
		long time = timemillins - startdate;
		// Seconds are truncated away; for example, 3,780,000 ms is 3780 s, then 63 min, so hour 1
		// and min 3 give "1时3分前", and anything under a minute gives "刚刚".
		time = time / 1000;
		minsubendtime = time / 60;
		hour = minsubendtime / 60;// 求小时
		min = minsubendtime % 60;// 求分钟
		if (hour == 0) {
			if (min == 0) {
				houer.append("刚刚");
			} else {
				houer.append(min);
				houer.append("分前");
			}
		} else {
			if (min == 0) {
				houer.append(hour);
				houer.append("时前");
			} else {
				houer.append(hour);
				houer.append("时");
				houer.append(min);
				houer.append("分前");
			}
		}
		return houer.toString();
	}

	/**
	 * 
	 * 计算两个时间相隔的天数
	 * @param timemillins
	 * @param startdate
	 * @return
	 */
	public static int getDistaceDay(long timemillins, long startdate) {
		long temp = 0;
		long distanceDay = 0;
		// After the swap the difference is never negative, whichever argument is later.
		if (timemillins <= startdate) {
			temp = timemillins;
			timemillins = startdate;
			startdate = temp;
		}
		// The result counts elapsed whole 24-hour spans, not calendar days, so 36 hours gives 1
		// and two times an hour apart across midnight give 0.
		distanceDay = (timemillins - startdate) / (24 * 60 * 60 * 1000);
		return (int) distanceDay;
	}

	/**
	 * 
	 * @Title: toTimestamp 字符串转日期
	 * @param: time
	 * @param: index 1为 yyyy-MM-dd HH:mm:ss,4为yyyy-MM-dd,5为yyyy-MM-dd HH:mm
	 * @return: long 时间戳
	 */
	public static long toTimestamp(String time, int index) {

		String patternIndex;
		// An index outside 1–10 falls back to the full date-time pattern; patterns without a year
		// parse into 1970 because unset fields take their epoch values.
		switch (index) {
		case 1:
			patternIndex = "yyyy-MM-dd HH:mm:ss";
			break;
		case 2:
		case 9:
			patternIndex = "MM-dd HH:mm";
			break;
		case 3:
			patternIndex = "HH:mm";
			break;
		case 4:
			patternIndex = "yyyy-MM-dd";
			break;
		case 5:
			patternIndex = "yyyy-MM-dd HH:mm";
			break;
		case 6:
			patternIndex = "yyyy年MM月dd日 HH:mm";
			break;
		case 7:
			patternIndex = "yyyy-M-d";
			break;
		case 8:
			patternIndex = "yyyy年MM月";
			break;
		case 10:
			patternIndex = "yyyy年MM月dd日";
			break;
		default:
			patternIndex = "yyyy-MM-dd HH:mm:ss";
			break;

		}
		// value stays 0 when parsing fails.
		long value = 0;

		SimpleDateFormat sdf = new SimpleDateFormat(patternIndex);
		try {
			value = sdf.parse(time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return value;

	}

	/**
	 * @Title: toData
	 * @Description:时间戳转字符串
	 * @param: index //1: yyyy-MM-dd HH:mm:ss,2:
	 *         MM-dd HH:mm,3:HH:mm，4:yyyy-MM-dd,5:yyyy-MM-dd
	 *         HH:mm,6:yyyy年MM月dd日 HH:mm,7:MM月dd日 HH:mm,8:HH:mm:ss
	 *         9:yyyy年MM月dd日 10:yyyy/MM/dd HH:mm，11:yyyy/MM/dd，12:MM-dd
	 * @return: String
	 */
	public static String toData(long dateTime, int index) {
		// A zero or negative timestamp returns "" without formatting, so the epoch itself cannot
		// be shown.
		if (dateTime<=0) {
			return "";
		}
		
		String pattern;
		// Index 1 and any unlisted index use the default "yyyy-MM-dd HH:mm:ss".
		switch (index) {
		case 2:
			pattern = "MM-dd HH:mm";
			break;
		case 3:
			pattern = "HH:mm";
			break;
		case 4:
			pattern = "yyyy-MM-dd";
			break;
		case 5:
			pattern = "yyyy-MM-dd HH:mm";
			break;
		case 6:
			pattern = "yyyy年MM月dd日 HH:mm";
			break;
		case 7:
			pattern = "MM月dd日 HH:mm";
			break;
		case 8:
			pattern = "HH:mm:ss";
			break;
		case 9:
			pattern = "yyyy年MM月dd日";
			break;
		case 10:
			pattern = "yyyy/MM/dd HH:mm";
			break;
		case 11:
			pattern = "yyyy/MM/dd";
			break;
		case 12:
			pattern = "MM-dd";
			break;
		case 13:
			pattern = "yyyy/MM/dd HH:mm:ss";
			break;
		case 14:
			pattern = "MM月dd日";
			break;
		case 15:
			pattern = "dd";
			break;
		case 16:
			pattern = "yyyyMMddHHmmss";
			break;
		case 17:
			pattern = "yyyy-MM";
			break;
		case 18:
			pattern = "yyyy";
			break;
		case 19:
			pattern = "yy/MM/dd";
			break;
		case 20:
			pattern = "MM/dd HH:mm";
			break;
		case 21:
			pattern = "yyyy.MM.dd";
			break;
		default:
			pattern = "yyyy-MM-dd HH:mm:ss";
			break;

		}
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(new Date(dateTime));
	}

	/**
	 * 毫秒转换
	 * 
	 * @param longTime
	 * @param isDistinguish
	 *            是否区别处理
	 * @return
	 */
	public static String formatTime(Long longTime, boolean isDistinguish) {

		// DAY_MILLION is 86,400,000, which fits in an int; each product is widened when combined
		// with the long input.
		Integer DATE_MILLION = 1000;
		Integer MINITE_MILLION = DATE_MILLION * 60;
		Integer HOUR_MILLION = MINITE_MILLION * 60;
		Integer DAY_MILLION = HOUR_MILLION * 24;

		// 天
		Long day = longTime / DAY_MILLION;
		// 时
		Long hour = (longTime - day * DAY_MILLION) / HOUR_MILLION;
		// 分
		Long minute = (longTime - day * DAY_MILLION - hour * HOUR_MILLION) / MINITE_MILLION;
		// 秒
		Long second = (longTime - day * DAY_MILLION - hour * HOUR_MILLION - minute * MINITE_MILLION)
				/ DATE_MILLION;
		// 毫秒
		Long mmillionsenonds = (longTime - day * DAY_MILLION - hour * HOUR_MILLION - minute
				* MINITE_MILLION - second * DATE_MILLION);

		// For example, 90,061,001 ms splits into 1 day, 1 hour, 1 minute, 1 second and 1 ms.
		StringBuffer sb = new StringBuffer();
		// With isDistinguish only the largest nonzero unit is kept, so 3,700,000 ms gives "1小时";
		// otherwise it gives "1小时1分40秒". Zero yields "" either way.
		if (isDistinguish) {
			if (day > 0) {
				sb.append(day + "天");
			} else if (hour > 0) {
				sb.append(hour + "小时");
			} else if (minute > 0) {
				sb.append(minute + "分");
			} else if (second > 0) {
				sb.append(second + "秒");
			} else if (mmillionsenonds > 0) {
				sb.append(mmillionsenonds + "毫秒");
			}
		} else {
			if (day > 0) {
				sb.append(day + "天");
			}
			if (hour > 0) {
				sb.append(hour + "小时");
			}
			if (minute > 0) {
				sb.append(minute + "分");
			}
			if (second > 0) {
				sb.append(second + "秒");
			}
			if (mmillionsenonds > 0) {
				sb.append(mmillionsenonds + "毫秒");
			}
		}
		return sb.toString();

	}

	/**
	 * 聊天时间转换
	 * @param sendTime 毫秒
	 * @return
	 */
	public static String calMessageTime(long sendTime) {

		// A send time in the future makes nowSub negative, so it fails every range and falls
		// through to the full date.
		long now = System.currentTimeMillis();
		long nowSub = now - sendTime;
		long nowSec = nowSub / 1000;
		// Each range picks a unit that matches formatTime's largest unit: 5 minutes gives "5分"
		// plus "钟前", 2 hours gives "2小时前", and 3 days gives "3天前".
		if (nowSec < 1 * 60 && nowSec >= 0) {
			return "刚刚";
		} else if (nowSec < 60 * 60 && nowSec >= 60) {
			// 分钟前
			return formatTime(nowSub, true) + "钟前";
		} else if (nowSec < 24 * 60 * 60 && nowSec >= 60 * 60) {
			// 小时前
			return formatTime(nowSub, true) + "前";
		} else if (nowSec < 7 * 24 * 60 * 60 && nowSec >= 24 * 60 * 60) {
			// 天前
			return formatTime(nowSub, true) + "前";
		} else {
			// Seven days or more shows the calendar date in the "yyyy年MM月dd日" form.
			return toData(sendTime, 9);
		}
	}

	

}
