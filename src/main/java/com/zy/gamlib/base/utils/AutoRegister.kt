/*
 * Class-level marker kept at runtime, so code can find it on classes through reflection.
 */
package com.zy.gamlib.base.utils

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AutoRegister
