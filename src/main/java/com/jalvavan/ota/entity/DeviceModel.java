/*
 * Plain data holder for one device record: a numeric id, a MAC address, a device name, and three
 * identifier strings named for a service and two characteristics.
 */
package com.jalvavan.ota.entity;

public class DeviceModel {
    /**
     * Boxed Long, so the id can be null, as it is after the no-argument constructor.
     */
    Long id;
    String macaddress;
    String devicename;
    String serviceid;

    String recharacteristicsid;
    String sendcharacteristicsid;

    /**
     * Stores all six values exactly as given, with no checks; any of them may be null.
     */
    public DeviceModel(Long id, String macaddress, String devicename, String serviceid, String recharacteristicsid, String sendcharacteristicsid) {
        this.id = id;
        this.macaddress = macaddress;
        this.devicename = devicename;
        this.serviceid = serviceid;
        this.recharacteristicsid = recharacteristicsid;
        this.sendcharacteristicsid = sendcharacteristicsid;
    }

    /**
     * Leaves every field null, so the setters must fill in anything a caller later reads.
     */
    public DeviceModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getServiceid() {
        return serviceid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public String getRecharacteristicsid() {
        return recharacteristicsid;
    }

    public void setRecharacteristicsid(String recharacteristicsid) {
        this.recharacteristicsid = recharacteristicsid;
    }

    public String getSendcharacteristicsid() {
        return sendcharacteristicsid;
    }

    public void setSendcharacteristicsid(String sendcharacteristicsid) {
        this.sendcharacteristicsid = sendcharacteristicsid;
    }
}
