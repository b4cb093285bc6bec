package unnamed

internal suspend fun AuthManager.runOneClickLogin(): LoginResult {
    return try {
        setAuthState(LoginStatus.ONE_CLICK_LOGIN_WAITING_FOR_USER)

        logger.tag("AuthManager")
        logger.i("开始执行一键登录流程...")

        // 步骤一：调用 SDK 获取运营商 Token
        logger.tag("AuthManager")
        logger.i("第一步：调用SDK获取运营商Token...")
        // A null phoneAuthManager returns a failure at once, before the state leaves
        // ONE_CLICK_LOGIN_WAITING_FOR_USER and without closing the auth page.
        val tokenResult = phoneAuthManager?.runOnIo()
            ?: return LoginResult(success = false, errorMessage = "PhoneAuthManager为空")

        val success = tokenResult.success
        val carrierToken = tokenResult.token

        logger.tag("AuthManager")
        logger.i("SDK调用结果: success=$success, token存在=${carrierToken != null}")

        // Both a success flag and a non-null token are required; if either is missing, the
        // error-code branch runs.
        if (success && carrierToken != null) {
            // 步骤二：使用运营商Token进行后端认证
            logger.tag("AuthManager")
            logger.i("第二步：使用运营商Token进行后端认证...")

            val backendResult = runTaskForUser(carrierToken)

            if (backendResult.success && backendResult.user != null) {
                setAuthState(LoginStatus.LOGIN_SUCCESSFUL)
                currentUser.set(backendResult.user)
                quitAuthPage()
                logger.tag("AuthManager")
                logger.i("一键登录成功，用户ID: ${backendResult.user.id}")
                // Each tracking call has its own try, so an analytics failure never changes the
                // login outcome.
                try {
                    Analytics.trackEvent("Auth_OneClickLogin_Success", null)
                } catch (_: Exception) {}
                try {
                    Analytics.trackEvent(
                        "User_Login_Success",
                        MapUtils.paramsOf(
                            "login_method" to "one_click",
                            "is_new_user" to backendResult.user.isNewUser
                        )
                    )
                } catch (_: Exception) {}
                backendResult
            } else {
                setAuthState(LoginStatus.LOGIN_FAILED)
                quitAuthPage()
                logger.tag("AuthManager")
                logger.w("后端认证失败: ${backendResult.errorMessage}")
                try {
                    Analytics.trackEvent("Auth_OneClickLogin_BackendFailed", null)
                } catch (_: Exception) {}
                try {
                    Analytics.trackEvent(
                        "Auth_Login_Failed",
                        MapUtils.paramsOf(
                            "login_method" to "one_click",
                            "stage" to "backend",
                            "message" to (backendResult.errorMessage ?: "")
                        )
                    )
                } catch (_: Exception) {}
                backendResult
            }
        } else {
            // 获取运营商Token失败：按错误码分别处理
            setAuthState(LoginStatus.LOGIN_FAILED)

            logger.tag("AuthManager")
            logger.w("获取运营商Token失败: ${tokenResult.message}")
            // Only the else branch returns a result; the other codes close the page and throw.
            when (tokenResult.errorCode) {
                "100005", "700000" -> {
                    logger.tag("AuthManager")
                    logger.d("用户主动取消了一键登录，确保清理授权页面")
                    quitAuthPage()
                    throw CancelledSignal.instance
                }
                "700001" -> {
                    logger.tag("AuthManager")
                    logger.d("用户点击切换到SMS登录，确保清理授权页面")
                    try { Analytics.trackEvent("Auth_AltPhoneNumber", null) } catch (_: Exception) {}
                    quitAuthPage()
                    // Overrides the LOGIN_FAILED set above; smsLoginSource is set before the throw
                    // so whoever catches the signal can read it.
                    setAuthState(LoginStatus.SMS_LOGIN_FROM_ONE_CLICK)
                    this.smsLoginSource = LoginSource.FROM_ONE_CLICK
                    throw LoginAbortSignal.instance
                }
                else -> {
                    logger.tag("AuthManager")
                    logger.e("一键登录失败（非用户取消），手动关闭授权页")
                    // 非用户主动取消，手动关闭授权页
                    quitAuthPage()
                    try {
                        Analytics.trackEvent(
                            "Auth_Login_Failed",
                            MapUtils.paramsOf(
                                "login_method" to "one_click",
                                "stage" to "carrier",
                                "error_code" to (tokenResult.errorCode ?: "unknown"),
                                "message" to (tokenResult.message ?: "获取运营商Token失败")
                            )
                        )
                    } catch (_: Exception) {}
                    LoginResult(success = false, errorMessage = tokenResult.message ?: "获取运营商Token失败")
                }
            }
        }
    } catch (e: CancelledSignal) {
        throw e
    } catch (e: LoginAbortSignal) {
        throw e
    } catch (e: Exception) {
        logger.tag("AuthManager")
        logger.e(e, "一键登录异常")
        setAuthState(LoginStatus.LOGIN_FAILED)
        quitAuthPage()
        try {
            Analytics.trackEvent(
                "Auth_Login_Failed",
                MapUtils.paramsOf(
                    "login_method" to "one_click",
                    "stage" to "exception",
                    "message" to (e.message ?: "unknown"),
                    "exception" to e::class.java.simpleName
                )
            )
        } catch (_: Exception) {}
        LoginResult(success = false, errorMessage = "登录异常: ${e.message}")
    }
}
