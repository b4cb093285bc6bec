package unnamed

/**
 * The pages that show the contact-support entry (HelpCenterSection.showHelpCenterEntry): AI_RECORD reads the
 * page style's AI-record banner and is tracked as scene "ai_record"; HELP_CENTER reads the help-centre banner,
 * scene "help_center".
 */
enum class BannerPage { AI_RECORD, HELP_CENTER }
