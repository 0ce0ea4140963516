package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of upload/image: the names under which the server keeps the files.
 */
public class UploadImageBean extends BaseBean {

    private List<String> fileNames;

    public List<String> getFileNames() {
        return fileNames;
    }
}
