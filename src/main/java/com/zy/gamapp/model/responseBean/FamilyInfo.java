/*
 * A serializable family record, not a response subclass: ids, names, text and counts are all
 * Strings except two int percentage fields.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

public class FamilyInfo implements Serializable {
    /**
     * A String here, while DetailRecordResponse.DetailBean stores familyId as a long, so comparing
     * them needs a conversion.
     */
    private String familyId;
    private String familyName;
    private String declaration;
    private String coverImage;
    private String province;
    /**
     * Kept as text, so sorting or arithmetic on member counts requires parsing and a null check.
     */
    private String memberNum;
    /**
     * Both percent fields are ints that read 0 when unset, which cannot be told apart from a
     * genuine 0.
     */
    private int samePorvMemberPercent;
    private int diffGenderPercent;

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public int getSamePorvMemberPercent() {
        return samePorvMemberPercent;
    }

    public void setSamePorvMemberPercent(int samePorvMemberPercent) {
        this.samePorvMemberPercent = samePorvMemberPercent;
    }

    public int getDiffGenderPercent() {
        return diffGenderPercent;
    }

    public void setDiffGenderPercent(int diffGenderPercent) {
        this.diffGenderPercent = diffGenderPercent;
    }
}
