package com.zy.gamapp.ui.home.details;

/**
 * The user detail page while the new UI is on (AppConfig2.getUseNewUi: the new-UI flag or a
 * staging server); NewUserDetailActivity's launchers open it with the same extras and it shows
 * NewUserDetailActivity's screen.
 */
public class NewUserDetailActivityV2 extends NewUserDetailActivity {
}
