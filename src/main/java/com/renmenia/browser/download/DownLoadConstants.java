/*
 * Shared defaults, date patterns, task states and pause reasons, broadcast actions, intent extra
 * keys and file path pieces used across the download code.
 */
package com.renmenia.browser.download;

/**
 * Constants shared by the download module.
 */
public class DownLoadConstants {

    public static final String EMPTY_STRING = "";
    public final static int DEFAULT_INT = 0;
    public final static boolean DEFAULT_FLAG = false;
    
    /**
     * SimpleDateFormat patterns with dot separators: month and day, or year, month and day.
     */
    public static final String DATE_FORMAT_SHORT = "MM.dd";
    public static final String DATE_FORMAT_FULL = "yyyy.MM.dd";

    /**
     * Through String.matches, this accepts any name starting with one or more dots, such as
     * ".nomedia".
     */
    public static final String DOT_REGEX = "\\.+.*";
    
    public static final int NO_VALUE = -1;
    
	 /**
	  * REASON_PAUSED_BY_USER is the value SelectionManager.pause passes to sendCommand for each
	  * task it stops.
	  */
	 public static final int REASON_PAUSED_BY_USER = 20001;
	 public static final int REASON_PAUSED_BY_NETWORK = 20002;
	 public static final int STATE_NONE = 0;
	 public static final int STATE_ACTIVE = 1;
	 public static final int STATE_DONE = 2;
	 
	 
	 public static final int  ERROR_CODE   =  -2;
	
	 public static final String RECEIVER_ACTION = "com.lieying.browser.download.DownloadNotifiClickReveiver";
	
	 
	 public static final String  EXTRA_DOWNLOAD_ID = "download_id" ;
	 public static final String  EXTRA_DOWNLOAD_STATUS = "download_status" ;
	 public static final String  EXTRA_DOWNLOAD_REASON = "download_reason" ;
	 
	 
	 public static final String  ACTION_IMAGE_START= "image_start" ;
	 public static final String  ACTION_IMAGE_PAUSE = "image_pause" ;
	 public static final String  ACTION_IMAGE_RETRY = "image_retry" ;
		
	 public static final int LIMIT_100 = 100 ;
	 
	 
	 /**
	  * Same string as the platform's connectivity change broadcast action.
	  */
	 public static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
	 
	 
	 public static final String EXTRA_IS_IMAGE ="isImage";
    public static final String QUERY_SEPARATOR = "?";
    public static final String PATH_SEPARATOR = "/";
    public static final String JPG_EXTENSION = ".jpg";
    public static final String SDCARD0_PATH = "/storage/sdcard0";
    public static final String SDCARD1_PATH = "/storage/sdcard1";
    public static final String DOT = ".";
   
}
