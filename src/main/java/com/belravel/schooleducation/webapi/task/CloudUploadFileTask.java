/*
 * Configures the cloud-drive upload call to UPLOAD_FILE with a checksum and no query parameters.
 * The body carries uid, schId, a size, the target parentId and a list of nested File entries, each
 * pairing a name with its content as a string; the response wraps a single message string in
 * result.
 */
package com.belravel.schooleducation.webapi.task;

import cn.obnotra.iov.app.httpclient.appserver.AppServerTask;
import cn.obnotra.iov.app.httpclient.appserver.util.AppServerResJO;
import cn.obnotra.iov.app.httpclient.appserver.util.QueryParamBuilder;

import com.belravel.schooleducation.webapi.url.CloudPlateAppServerUrl;

import java.util.List;
import java.util.Map;

/**
 * 网盘上传文件
 */
public class CloudUploadFileTask extends AppServerTask<CloudUploadFileTask.QueryParams, CloudUploadFileTask.ResJO> {

    public final static class ResJO extends AppServerResJO{
        public Result result;

        public static class Result{
            public String message;
        }
    }

    /**
     * Inside this class, File means this nested type, not java.io.File, which is not imported.
     */
    public static  class File {
        public String fileName;
        /**
         * Holds the content as a String, so any raw bytes have to be turned into text before being
         * set.
         */
        public String streamByte;

    }

    public static class BodyJO {
        public String uid;
        public String schId;
        /**
         * A boxed Long, so it can be left null, unlike a primitive long.
         */
        public Long size;
        public String parentId;
        public List<File> accessory;
    }

    public static final class QueryParams{

    }

    @Override
    public boolean needChecksum() {
        return true;
    }

    @Override
    public String getUrl() {
        return CloudPlateAppServerUrl.UPLOAD_FILE;
    }

    @Override
    public Map<String, String> processQueryParams(QueryParams queryParams) {
        // queryParams is not read and no entries are added.
        QueryParamBuilder builder = QueryParamBuilder.create();

        return builder.build();
    }
}
