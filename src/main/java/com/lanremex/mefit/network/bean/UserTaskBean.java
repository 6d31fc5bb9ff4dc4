/*
 * Wraps a new_user JSON array of NewUserDTO entries, each pairing a serial int with a multiple
 * int. @SerializedName fixes the keys, so the Java names can change without breaking parsing.
 */
package com.lanremex.mefit.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserTaskBean {

    /**
     * Null if the payload omits new_user, so check it before iterating.
     */
    @SerializedName("new_user")
    private List<NewUserDTO> newUser;

    public List<NewUserDTO> getNewUser() {
        return newUser;
    }

    public void setNewUser(List<NewUserDTO> newUser) {
        this.newUser = newUser;
    }

    public static class NewUserDTO {

        @SerializedName("serial")
        private int serial;
        @SerializedName("multiple")
        private int multiple;

        public int getSerial() {
            return serial;
        }

        public void setSerial(int serial) {
            this.serial = serial;
        }

        public int getMultiple() {
            return multiple;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }
    }
}
