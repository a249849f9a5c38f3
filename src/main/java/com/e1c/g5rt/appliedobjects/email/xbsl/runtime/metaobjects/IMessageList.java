package com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

@Localizable
/**
 * Сообщения cистемы.
 */
public interface IMessageList {
		  
  /**
   * ru: "Вложение с указанным идентификатором не найдено."
   */
  @RuString("Вложение с указанным идентификатором не найдено.")
  String attachment_with_id_not_found();
	
  /**
   * ru: "Файл \"{0}\" не найден."
   */
  @RuString("Файл \"{0}\" не найден.")
  String attachment_create_file_is_not_exists(String filePath);
	

  //Получить доступ к строкам локализации.
  static IMessageList Messages = LocalizableFactory.create(IMessageList.class);
}
