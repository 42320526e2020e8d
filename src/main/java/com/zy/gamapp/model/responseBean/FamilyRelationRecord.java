/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

public class FamilyRelationRecord implements Serializable {
}
